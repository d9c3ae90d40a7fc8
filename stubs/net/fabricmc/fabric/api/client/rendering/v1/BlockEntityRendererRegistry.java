// Stand-in for Fabric API's BlockEntityRendererRegistry: the renderer factory kept for each block entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public final class BlockEntityRendererRegistry {
	private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

	public static <E extends class_2586> void register(class_2591<? extends E> type, class_5614<E> factory) {
		FACTORIES.put(type, factory);
	}

	/**
	 * Makes the renderer for the type as the game does when it loads its renderers; null when none is registered.
	 */
	@SuppressWarnings("unchecked")
	public static <E extends class_2586> class_827<E> create(class_2591<E> type, class_5614.class_5615 context) {
		class_5614<E> factory = (class_5614<E>) FACTORIES.get(type);
		return factory == null ? null : factory.create(context);
	}
}
