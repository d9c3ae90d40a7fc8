// Stand-in for Minecraft's server, the target of the mod's server mixin.
package net.minecraft.server;

public class MinecraftServer {
	protected void method_3735() {
	}
}
