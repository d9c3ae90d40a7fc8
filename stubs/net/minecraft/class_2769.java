// Stand-in for Minecraft's Property: a named value of a block state.
package net.minecraft;

public record class_2769<T>(String name) {
}
