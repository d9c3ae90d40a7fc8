// Stand-in for Minecraft's ItemGroups: the keys of the REDSTONE and INGREDIENTS tabs.
package net.minecraft;

public class class_7706 {
	public static final class_5321<class_1761> field_40198 = new class_5321<>(new class_2960("minecraft", "redstone_blocks"));
	public static final class_5321<class_1761> field_41062 = new class_5321<>(new class_2960("minecraft", "ingredients"));
}
