/*
 * Runs only on the client and registers the same shaft renderer for both the transmitter and the
 * receiver block entity types, so each of those blocks draws the same rotating shaft.
 */
package com.elvifen.kineticlink.client;

import com.elvifen.kineticlink.block.entity.ModBlockEntities;
import com.elvifen.kineticlink.client.render.KineticLinkShaftRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class KineticLinkClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockEntityRendererRegistry.register(ModBlockEntities.KINETIC_TRANSMITTER, KineticLinkShaftRenderer::new);
		BlockEntityRendererRegistry.register(ModBlockEntities.KINETIC_RECEIVER, KineticLinkShaftRenderer::new);
	}
}
