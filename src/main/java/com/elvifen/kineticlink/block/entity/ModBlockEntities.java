/*
 * Registers the transmitter and receiver block entity types in field_41181, each tied to its block
 * from ModBlocks and built from the position-and-state constructor. Calling
 * registerModBlockEntities, which only logs, is what loads this class and runs both registrations.
 */
package com.elvifen.kineticlink.block.entity;

import com.elvifen.kineticlink.KineticLink;
import com.elvifen.kineticlink.block.ModBlocks;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ModBlockEntities {
	public static final class_2591<KineticTransmitterBlockEntity> KINETIC_TRANSMITTER = class_2378.method_10230(
			class_7923.field_41181,
			KineticLink.id("kinetic_transmitter"),
			class_2591.class_2592.method_20528(KineticTransmitterBlockEntity::new, ModBlocks.KINETIC_TRANSMITTER).method_11034(null)
	);

	public static final class_2591<KineticReceiverBlockEntity> KINETIC_RECEIVER = class_2378.method_10230(
			class_7923.field_41181,
			KineticLink.id("kinetic_receiver"),
			class_2591.class_2592.method_20528(KineticReceiverBlockEntity::new, ModBlocks.KINETIC_RECEIVER).method_11034(null)
	);

	public static void registerModBlockEntities() {
		KineticLink.LOGGER.info("Registering block entities for KineticLink");
	}
}
