// Stand-in for Minecraft's VertexConsumer: keeps each vertex as its transformed position and its light.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
	public final List<Vertex> vertices = new ArrayList<>();
	private Vertex current;

	public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		current = new Vertex();
		current.position = matrix.transformPosition(new Vector3f(x, y, z));
		return this;
	}

	/**
	 * Colour ignored here, as are UV, overlay and normal below.
	 */
	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		return this;
	}

	public class_4588 method_22913(float u, float v) {
		return this;
	}

	public class_4588 method_22922(int overlay) {
		return this;
	}

	public class_4588 method_22916(int light) {
		current.light = light;
		return this;
	}

	public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
		return this;
	}

	public void method_1344() {
		vertices.add(current);
	}

	public static class Vertex {
		public Vector3f position;
		public int light;
	}
}
