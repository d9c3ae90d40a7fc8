// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1935 item;

	public class_1799(class_1935 item) {
		this.item = item;
	}

	/**
	 * Empty only when the item is null; the game's stack also counts air or a count of zero as
	 * empty.
	 */
	public boolean method_7960() {
		return item == null;
	}
}
