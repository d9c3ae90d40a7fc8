// Stand-in for Create's GeneratingKineticBlockEntity: a source of rotation, here on a network of its own.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class GeneratingKineticBlockEntity extends KineticBlockEntity {
	public GeneratingKineticBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	public float getGeneratedSpeed() {
		return 0;
	}

	public float calculateAddedStressCapacity() {
		return 0;
	}

	public void updateGeneratedRotation() {
		speed = getGeneratedSpeed();
		capacity = calculateAddedStressCapacity();
	}
}
