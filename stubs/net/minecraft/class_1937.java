// Stand-in for Minecraft's World: a dimension's block entities and its time, ticked as the game does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 implements class_4538 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
	public final boolean field_9236;
	private final class_5321<class_1937> registryKey;
	private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	private long time;

	public class_1937(class_5321<class_1937> registryKey, boolean isClient) {
		this.registryKey = registryKey;
		this.field_9236 = isClient;
	}

	public class_5321<class_1937> method_27983() {
		return registryKey;
	}

	public long method_8510() {
		return time;
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Places the state; a block that provides a block entity gets a new one in this world.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (state.method_26204() instanceof class_2343 provider) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			blockEntity.method_31662(this);
			blockEntities.put(pos.method_10062(), blockEntity);
		}
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		class_2586 blockEntity = blockEntities.remove(pos);
		if (blockEntity != null) {
			blockEntity.method_11012();
		}
		return blockEntity != null;
	}

	/**
	 * One game tick: time advances, then each block entity runs the ticker its block gives for its type.
	 */
	public void method_18471() {
		time++;
		for (class_2586 blockEntity : blockEntities.values()) {
			tick(blockEntity, blockEntity.method_11017());
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends class_2586> void tick(class_2586 blockEntity, class_2591<T> type) {
		class_2680 state = blockEntity.method_11010();
		class_5558<T> ticker = ((class_2343) state.method_26204()).method_31645(this, state, type);
		if (ticker != null) {
			ticker.tick(this, blockEntity.method_11016(), state, (T) blockEntity);
		}
	}
}
