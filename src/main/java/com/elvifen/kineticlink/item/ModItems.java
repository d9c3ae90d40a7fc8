/*
 * Registers one plain item under the mod's namespace. When registerModItems runs, it also adds
 * that item to the class_7706.field_41062 item group.
 */
package com.elvifen.kineticlink.item;

import com.elvifen.kineticlink.KineticLink;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
	/**
	 * The item is registered in the static initializer. Calling registerModItems loads the class,
	 * so the item is registered before its group listener is hooked.
	 */
	public static final class_1792 IMPROVED_ELECTRON_TUBE = registerItem("improved_electron_tube", new class_1792(new class_1792.class_1793()));

	private static class_1792 registerItem(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, KineticLink.id(id), item);
	}

	public static void registerModItems() {
		KineticLink.LOGGER.info("Registering items for KineticLink");
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.method_45421(IMPROVED_ELECTRON_TUBE));
	}
}
