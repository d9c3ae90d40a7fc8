// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
	private final class_2591<?> type;
	protected final class_2338 field_11867;
	private final class_2680 cachedState;
	protected class_1937 field_11863;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.field_11867 = pos.method_10062();
		this.cachedState = state;
	}

	public class_2591<?> method_11017() {
		return type;
	}

	public class_2338 method_11016() {
		return field_11867;
	}

	public class_2680 method_11010() {
		return cachedState;
	}

	public class_1937 method_10997() {
		return field_11863;
	}

	public void method_31662(class_1937 world) {
		field_11863 = world;
	}

	/**
	 * Empty here; Minecraft marks the chunk for saving.
	 */
	public void method_5431() {
	}

	/**
	 * Sets no removed flag here, unlike Minecraft.
	 */
	public void method_11012() {
	}

	protected void method_11007(class_2487 nbt) {
	}

	public void method_11014(class_2487 nbt) {
	}

	public class_2487 method_38244() {
		class_2487 nbt = new class_2487();
		method_11007(nbt);
		return nbt;
	}
}
