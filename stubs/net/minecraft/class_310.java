// Stand-in for Minecraft's client, the target of the mod's client mixin.
package net.minecraft;

public class class_310 {
	public void method_1514() {
	}
}
