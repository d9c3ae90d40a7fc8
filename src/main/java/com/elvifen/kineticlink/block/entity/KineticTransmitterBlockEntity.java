/*
 * Publishes this shaft's speed and its unused stress capacity to a numbered channel in
 * KineticLinkChannels on each tick, keyed by the entity's position. The entry is withdrawn when
 * the entity is removed. Both steps run only when field_11863 is set and field_9236 is false. The
 * channel is saved under the Channel key.
 */
package com.elvifen.kineticlink.block.entity;

import com.elvifen.kineticlink.kinetics.KineticLinkChannels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class KineticTransmitterBlockEntity extends KineticBlockEntity {
	private int channel = 1;

	public KineticTransmitterBlockEntity(class_2338 pos, class_2680 state) {
		this(ModBlockEntities.KINETIC_TRANSMITTER, pos, state);
	}

	public KineticTransmitterBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	public int getChannel() {
		return channel;
	}

	public void cycleChannel() {
		// Channels run from 1 to 16 and wrap around
		channel = (channel % 16) + 1;
		method_5431();
	}

	@Override
	public void tick() {
		super.tick();

		if (field_11863 != null && !field_11863.field_9236) {
			// Spare capacity is capacity minus stress, floored at 0: capacity 256 with stress 64
			// publishes 192, and with stress 300 publishes 0. The value of method_8510 is passed
			// along with it.
			KineticLinkChannels.publish(field_11863, field_11867, channel, getSpeed(), Math.max(0.0F, capacity - stress), field_11863.method_8510());
		}
	}

	@Override
	public void remove() {
		if (field_11863 != null && !field_11863.field_9236) {
			// The entry is withdrawn before super.remove(), for the channel held at that moment.
			KineticLinkChannels.remove(field_11863, field_11867, channel);
		}

		super.remove();
	}

	@Override
	protected void write(class_2487 tag, boolean clientPacket) {
		super.write(tag, clientPacket);
		tag.method_10569("Channel", channel);
	}

	@Override
	protected void read(class_2487 tag, boolean clientPacket) {
		super.read(tag, clientPacket);
		channel = Math.max(1, tag.method_10550("Channel"));
	}
}
