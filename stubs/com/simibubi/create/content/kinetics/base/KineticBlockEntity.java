// Stand-in for Create's KineticBlockEntity: a block entity on a shaft, with its speed (rpm) and its network's capacity and stress.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class KineticBlockEntity extends class_2586 {
	protected float speed;
	protected float capacity;
	protected float stress;

	public KineticBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	public float getSpeed() {
		return speed;
	}

	public float getCapacity() {
		return capacity;
	}

	/**
	 * What the kinetic network does to a block entity on a turning shaft.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void updateFromNetwork(float capacity, float stress) {
		this.capacity = capacity;
		this.stress = stress;
	}

	public void tick() {
	}

	public void remove() {
	}

	@Override
	public void method_11012() {
		super.method_11012();
		remove();
	}

	protected void write(class_2487 tag, boolean clientPacket) {
	}

	protected void read(class_2487 tag, boolean clientPacket) {
	}

	@Override
	protected void method_11007(class_2487 nbt) {
		write(nbt, false);
	}

	@Override
	public void method_11014(class_2487 nbt) {
		read(nbt, false);
	}
}
