/*
 * The transmitter counterpart of the receiver block: a directional kinetic block with its shaft
 * along the facing axis. It creates and ticks a KineticTransmitterBlockEntity. A click with an
 * empty hand steps the entity's channel and reports the new number.
 */
package com.elvifen.kineticlink.block;

import com.elvifen.kineticlink.block.entity.KineticTransmitterBlockEntity;
import com.elvifen.kineticlink.block.entity.ModBlockEntities;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class KineticTransmitterBlock extends DirectionalKineticBlock implements class_2343 {
	public KineticTransmitterBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	public class_2350.class_2351 getRotationAxis(class_2680 state) {
		return state.method_11654(FACING).method_10166();
	}

	@Override
	public boolean hasShaftTowards(class_4538 level, class_2338 pos, class_2680 state, class_2350 face) {
		// Only faces on the rotation axis count as shaft sides, so a block facing up connects
		// below and above but not sideways.
		return face.method_10166() == getRotationAxis(state);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new KineticTransmitterBlockEntity(ModBlockEntities.KINETIC_TRANSMITTER, pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
		// The ticker is returned only when the requested type is the transmitter's, which keeps
		// the cast valid; other types get null.
		return type == ModBlockEntities.KINETIC_TRANSMITTER
				? (tickerLevel, pos, tickerState, blockEntity) -> ((KineticTransmitterBlockEntity) blockEntity).tick()
				: null;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		class_1799 stack = player.method_5998(hand);
		// Holding any item means the click is handed on with field_5811 and no channel change
		// happens.
		if (!stack.method_7960()) return class_1269.field_5811;

		var blockEntity = level.method_8321(pos);
		if (blockEntity instanceof KineticTransmitterBlockEntity transmitter) {
			// Channel stepping and feedback run only where field_9236 is false; the returned
			// result is still derived from field_9236 by method_29236.
			if (!level.field_9236) {
				transmitter.cycleChannel();
				player.method_7353(class_2561.method_43470("Kinetic Transmitter channel: " + transmitter.getChannel()).method_27692(class_124.field_1075), true);
			}

			return class_1269.method_29236(level.field_9236);
		}

		return class_1269.field_5811;
	}
}
