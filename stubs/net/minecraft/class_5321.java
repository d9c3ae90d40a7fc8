// Stand-in for Minecraft's RegistryKey: a dimension's or a creative tab's key.
package net.minecraft;

public record class_5321<T>(class_2960 value) {
}
