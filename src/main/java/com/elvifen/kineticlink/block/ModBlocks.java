/*
 * Creates the mod's four blocks, two plain blocks plus the transmitter and receiver, all sharing
 * one property set. Each block is registered together with a matching block item, and all four are
 * added to an item group through a Fabric event. The registration itself runs in static field
 * initializers, so it happens when this class is first used, which registerModBlocks brings about.
 */
package com.elvifen.kineticlink.block;

import com.elvifen.kineticlink.KineticLink;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModBlocks {
	/**
	 * One property object backs all four blocks, so a change here changes the strength and sound
	 * of every one of them.
	 */
	private static final class_4970.class_2251 KINETIC_MACHINE_PROPERTIES = class_4970.class_2251.method_9637()
			.method_9629(0.2F, 0.6F)
			.method_9626(class_2498.field_11533);

	public static final class_2248 KINETIC_CORE = registerBlock("kinetic_core",
			new class_2248(KINETIC_MACHINE_PROPERTIES));

	public static final class_2248 KINETIC_TRANSMITTER = registerBlock("kinetic_transmitter",
			new KineticTransmitterBlock(KINETIC_MACHINE_PROPERTIES));

	public static final class_2248 KINETIC_RECEIVER = registerBlock("kinetic_receiver",
			new KineticReceiverBlock(KINETIC_MACHINE_PROPERTIES));

	public static final class_2248 TRANSFORMED_CREATIVE_BOX = registerBlock("transformed_creative_box",
			new class_2248(KINETIC_MACHINE_PROPERTIES));

	private static class_2248 registerBlock(String name, class_2248 block) {
		// The block goes into field_41175 and a class_1747 wrapping it goes into field_41178, both
		// under KineticLink.id(name), so the block and its item share one id.
		class_2378.method_10230(class_7923.field_41175, KineticLink.id(name), block);
		class_2378.method_10230(class_7923.field_41178, KineticLink.id(name),
				new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	public static void registerModBlocks() {
		KineticLink.LOGGER.info("Registering blocks for KineticLink");
		// The listener adds the four blocks to field_40198 in the order listed.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
			entries.method_45421(KINETIC_CORE);
			entries.method_45421(KINETIC_TRANSMITTER);
			entries.method_45421(KINETIC_RECEIVER);
			entries.method_45421(TRANSFORMED_CREATIVE_BOX);
		});
	}
}
