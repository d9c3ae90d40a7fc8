// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	class_1792 item;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
	}

	public class_2680 method_9564() {
		// Uncached, empty state, unlike Minecraft.
		return new class_2680(this, java.util.Map.of());
	}

	@Override
	public class_1792 method_8389() {
		return item;
	}
}
