/*
 * A directional kinetic block with its shaft along the facing axis. It creates and ticks a
 * KineticReceiverBlockEntity. An empty-handed click steps that entity's channel and shows the new
 * number to the player.
 */
package com.elvifen.kineticlink.block;

import com.elvifen.kineticlink.block.entity.KineticReceiverBlockEntity;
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

public class KineticReceiverBlock extends DirectionalKineticBlock implements class_2343 {
	public KineticReceiverBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	public class_2350.class_2351 getRotationAxis(class_2680 state) {
		return state.method_11654(FACING).method_10166();
	}

	@Override
	public boolean hasShaftTowards(class_4538 level, class_2338 pos, class_2680 state, class_2350 face) {
		// A shaft exists only on the two faces along that axis: a block facing north has shafts on
		// its north and south faces and none on top.
		return face.method_10166() == getRotationAxis(state);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new KineticReceiverBlockEntity(ModBlockEntities.KINETIC_RECEIVER, pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
		// A ticker is returned only for the receiver's own type, so the cast inside the lambda
		// always matches; any other type gets null and no ticker.
		return type == ModBlockEntities.KINETIC_RECEIVER
				? (tickerLevel, pos, tickerState, blockEntity) -> ((KineticReceiverBlockEntity) blockEntity).tick()
				: null;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		class_1799 stack = player.method_5998(hand);
		// A click while holding a stack that fails method_7960 is passed on with field_5811 and
		// leaves the channel as it is.
		if (!stack.method_7960()) return class_1269.field_5811;

		var blockEntity = level.method_8321(pos);
		if (blockEntity instanceof KineticReceiverBlockEntity receiver) {
			// The channel is stepped and the message sent only where field_9236 is false, while
			// method_29236 still picks the result from field_9236 on either path.
			if (!level.field_9236) {
				receiver.cycleChannel();
				player.method_7353(class_2561.method_43470("Kinetic Receiver channel: " + receiver.getChannel()).method_27692(class_124.field_1075), true);
			}

			return class_1269.method_29236(level.field_9236);
		}

		return class_1269.field_5811;
	}
}
