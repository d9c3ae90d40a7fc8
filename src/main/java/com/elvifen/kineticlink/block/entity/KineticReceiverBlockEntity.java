/*
 * Turns a channel's published speed and spare capacity into generated rotation. The generated
 * speed and the added stress capacity are both looked up from KineticLinkChannels for the stored
 * channel, and each tick reapplies them when either has changed. The channel is saved and loaded
 * under the Channel key.
 */
package com.elvifen.kineticlink.block.entity;

import com.elvifen.kineticlink.kinetics.KineticLinkChannels;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class KineticReceiverBlockEntity extends GeneratingKineticBlockEntity {
	/**
	 * Starts at 1, and cycleChannel keeps it within 1 to 16: 16 becomes (16 % 16) + 1 = 1, and 5
	 * becomes 6.
	 */
	private int channel = 1;
	/**
	 * Values from the last change, both 0 at first, so a channel that still reports 0 and 0
	 * triggers no update.
	 */
	private float lastLinkedSpeed;
	private float lastLinkedCapacity;

	public KineticReceiverBlockEntity(class_2338 pos, class_2680 state) {
		this(ModBlockEntities.KINETIC_RECEIVER, pos, state);
	}

	public KineticReceiverBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	public int getChannel() {
		return channel;
	}

	public void cycleChannel() {
		// Channels run from 1 to 16 and wrap around
		channel = (channel % 16) + 1;
		method_5431();
		// Applies the new channel's speed and capacity at once instead of waiting for tick to
		// notice the change.
		updateGeneratedRotation();
	}

	@Override
	public void tick() {
		super.tick();

		// Polls the channel only where field_9236 is false. It refreshes rotation only when the
		// speed or capacity differs from the last tick, for example 0 to 32.
		if (field_11863 == null || field_11863.field_9236) {
			return;
		}

		float linkedSpeed = getGeneratedSpeed();
		float linkedCapacity = calculateAddedStressCapacity();
		if (linkedSpeed != lastLinkedSpeed || linkedCapacity != lastLinkedCapacity) {
			lastLinkedSpeed = linkedSpeed;
			lastLinkedCapacity = linkedCapacity;
			updateGeneratedRotation();
		}
	}

	@Override
	public float getGeneratedSpeed() {
		// Without a field_11863 the entity reports no speed, and calculateAddedStressCapacity
		// likewise reports no capacity.
		if (field_11863 == null) {
			return 0;
		}

		return KineticLinkChannels.getSpeed(field_11863, channel);
	}

	@Override
	public float calculateAddedStressCapacity() {
		if (field_11863 == null) {
			return 0;
		}

		return KineticLinkChannels.getCapacity(field_11863, channel);
	}

	@Override
	protected void write(class_2487 tag, boolean clientPacket) {
		super.write(tag, clientPacket);
		tag.method_10569("Channel", channel);
	}

	@Override
	protected void read(class_2487 tag, boolean clientPacket) {
		super.read(tag, clientPacket);
		// Any stored value below 1 becomes 1.
		channel = Math.max(1, tag.method_10550("Channel"));
	}
}
