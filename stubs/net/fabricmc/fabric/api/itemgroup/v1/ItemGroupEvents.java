// Stand-in for Fabric API's ItemGroupEvents: each creative tab's listeners build its contents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
		return EVENTS.computeIfAbsent(group, ignored -> new Event<>());
	}

	/**
	 * Builds the tab's contents as the game does when the tab is shown: each listener in order adds to them.
	 */
	public static List<class_1792> contentsOf(class_5321<class_1761> group) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		modifyEntriesEvent(group).listeners().forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	public interface ModifyEntries {
		void modifyEntries(FabricItemGroupEntries entries);
	}
}
