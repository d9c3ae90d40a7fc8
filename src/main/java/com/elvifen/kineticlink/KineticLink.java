/*
 * Mod entry point: on initialize it logs, then calls the item, block and block entity register
 * methods in that order, and supplies id() to build ids in the mod's namespace.
 */
package com.elvifen.kineticlink;

import com.elvifen.kineticlink.block.ModBlocks;
import com.elvifen.kineticlink.block.entity.ModBlockEntities;
import com.elvifen.kineticlink.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KineticLink implements ModInitializer {
	public static final String MOD_ID = "kineticlink";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing KineticLink");

		ModItems.registerModItems();
		ModBlocks.registerModBlocks();
		ModBlockEntities.registerModBlockEntities();
	}

	/**
	 * Pairs MOD_ID with the given path, so "kinetic_core" gives an id in the kineticlink
	 * namespace.
	 */
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}
}
