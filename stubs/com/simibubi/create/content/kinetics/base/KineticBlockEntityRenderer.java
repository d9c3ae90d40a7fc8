// Stand-in for Create's KineticBlockEntityRenderer: the shaft's axis and its angle at the world's time.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class KineticBlockEntityRenderer {
	public static class_2350.class_2351 getRotationAxisOf(KineticBlockEntity be) {
		return ((DirectionalKineticBlock) be.method_11010().method_26204()).getRotationAxis(be.method_11010());
	}

	/**
	 * A speed in rpm turns 360 / 1200 degrees a tick per rpm; the angle is in radians, within one turn.
	 */
	public static float getAngleForBe(KineticBlockEntity be, class_2338 pos, class_2350.class_2351 axis) {
		float degrees = be.method_10997().method_8510() * be.getSpeed() * 0.3F % 360;
		return (float) Math.toRadians(degrees);
	}
}
