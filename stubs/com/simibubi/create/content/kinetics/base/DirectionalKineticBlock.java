// Stand-in for Create's DirectionalKineticBlock: a block facing one direction that the kinetic network asks about its shafts.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public abstract class DirectionalKineticBlock extends class_2248 {
	public static final class_2769<class_2350> FACING = new class_2769<>("facing");

	public DirectionalKineticBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	public abstract class_2350.class_2351 getRotationAxis(class_2680 state);

	public abstract boolean hasShaftTowards(class_4538 level, class_2338 pos, class_2680 state, class_2350 face);
}
