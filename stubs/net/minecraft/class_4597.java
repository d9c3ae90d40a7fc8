// Stand-in for Minecraft's VertexConsumerProvider: keeps what is drawn, one consumer per texture.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4597 {
	public final Map<class_2960, class_4588> buffers = new LinkedHashMap<>();

	public class_4588 getBuffer(class_1921 layer) {
		return buffers.computeIfAbsent(layer.texture(), texture -> new class_4588());
	}
}
