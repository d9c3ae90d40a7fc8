// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Object> values;

	class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 method_26204() {
		return block;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_11654(class_2769<T> property) {
		// Missing property gives null; Minecraft throws.
		return (T) values.get(property);
	}

	public <T> class_2680 method_11657(class_2769<T> property, T value) {
		// Adds any property; Minecraft throws.
		Map<class_2769<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}
}
