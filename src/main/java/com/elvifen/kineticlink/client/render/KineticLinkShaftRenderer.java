/*
 * Draws a rotating shaft for kinetic block entities without a baked model. The render method gets
 * the rotation axis and current angle from Create's kinetic renderer helpers and sets up the pose
 * stack so the spin pivots on the block centre. It then emits the shaft's four side faces and two
 * end caps as textured quads. The shaft is modelled along Y from 0 to 1 and then turned onto the
 * block's axis. quad orders the corners and UVs, and vertex writes each corner.
 */
package com.elvifen.kineticlink.client.render;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class KineticLinkShaftRenderer<T extends KineticBlockEntity> implements class_827<T> {
	private static final class_2960 AXIS_TEXTURE = new class_2960("create", "textures/block/axis.png");
	private static final class_2960 AXIS_TOP_TEXTURE = new class_2960("create", "textures/block/axis_top.png");
	/**
	 * These are the bounds of the shaft's cross-section: 0.375 to 0.625 is 6 to 10 in sixteenths,
	 * a 4-pixel-wide shaft centred in the block, matching the 6 and 10 UV columns used below.
	 */
	private static final float MIN = 0.375F;
	private static final float MAX = 0.625F;

	public KineticLinkShaftRenderer(class_5614.class_5615 context) {
	}

	@Override
	public void method_3569(T blockEntity, float partialTicks, class_4587 matrixStack,
		class_4597 buffer, int light, int overlay) {
		class_2350.class_2351 axis = KineticBlockEntityRenderer.getRotationAxisOf(blockEntity);
		// The packed light is compared as a plain int, so the value used is never below 0xF000F0,
		// whatever the incoming light is.
		int blockLight = Math.max(light, 0xF000F0);
		float angle = KineticBlockEntityRenderer.getAngleForBe(blockEntity, blockEntity.method_11016(), axis);

		// Transforms apply to vertices in reverse order: move the block centre to the origin, spin
		// about the model's Y, turn Y onto the axis, then move back. Popping at the end leaves the
		// caller's stack unchanged.
		matrixStack.method_22903();
		matrixStack.method_46416(0.5F, 0.5F, 0.5F);
		matrixStack.method_22907(axisOrientation(axis));
		matrixStack.method_22907(new Quaternionf().rotationY(angle));
		matrixStack.method_46416(-0.5F, -0.5F, -0.5F);
		renderShaftBody(matrixStack, buffer.getBuffer(class_1921.method_23578(AXIS_TEXTURE)), blockLight);
		renderShaftCaps(matrixStack, buffer.getBuffer(class_1921.method_23578(AXIS_TOP_TEXTURE)), blockLight);
		matrixStack.method_22909();
	}

	private static Quaternionf axisOrientation(class_2350.class_2351 axis) {
		return switch (axis) {
			// A quarter turn of -π/2 about Z maps +Y to +X, and π/2 about X maps +Y to +Z. The
			// middle case keeps the model's own Y orientation.
			case field_11048 -> new Quaternionf().rotationZ(-1.5707964F);
			case field_11052 -> new Quaternionf();
			case field_11051 -> new Quaternionf().rotationX(1.5707964F);
		};
	}

	private static void renderShaftBody(class_4587 matrixStack, class_4588 vertexConsumer, int light) {
		Matrix4f matrix = matrixStack.method_23760().method_23761();
		Matrix3f normal = matrixStack.method_23760().method_23762();

		// Side faces span the full block height at x or z equal to MIN or MAX, each with an
		// outward normal. UV 6..10 by 0..16 takes a 4-pixel-wide strip of the axis texture.
		quad(vertexConsumer, matrix, normal, MIN, 0, MIN, MAX, 0, MIN, MAX, 1, MIN, MIN, 1, MIN, 6, 16, 10, 0, 0, 0, -1, light);
		quad(vertexConsumer, matrix, normal, MAX, 0, MAX, MIN, 0, MAX, MIN, 1, MAX, MAX, 1, MAX, 6, 16, 10, 0, 0, 0, 1, light);
		quad(vertexConsumer, matrix, normal, MAX, 0, MIN, MAX, 0, MAX, MAX, 1, MAX, MAX, 1, MIN, 6, 16, 10, 0, 1, 0, 0, light);
		quad(vertexConsumer, matrix, normal, MIN, 0, MAX, MIN, 0, MIN, MIN, 1, MIN, MIN, 1, MAX, 6, 16, 10, 0, -1, 0, 0, light);
	}

	private static void renderShaftCaps(class_4587 matrixStack, class_4588 vertexConsumer, int light) {
		Matrix4f matrix = matrixStack.method_23760().method_23761();
		Matrix3f normal = matrixStack.method_23760().method_23762();

		// The top cap at y = 1 faces +Y and the bottom cap at y = 0 faces -Y. Both sample the
		// 6..10 square of the cap texture.
		quad(vertexConsumer, matrix, normal, MIN, 1, MIN, MAX, 1, MIN, MAX, 1, MAX, MIN, 1, MAX, 6, 6, 10, 10, 0, 1, 0, light);
		quad(vertexConsumer, matrix, normal, MIN, 0, MAX, MAX, 0, MAX, MAX, 0, MIN, MIN, 0, MIN, 6, 6, 10, 10, 0, -1, 0, light);
	}

	/**
	 * Corner 1 gets (u1, v2), corner 2 gets (u2, v2), corner 3 gets (u2, v1) and corner 4 gets
	 * (u1, v1), so the four corners walk the texture rectangle in order. All four corners share
	 * one normal.
	 */
	private static void quad(class_4588 vertexConsumer, Matrix4f matrix, Matrix3f normal,
		float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4,
		float u1, float v1, float u2, float v2, float nx, float ny, float nz, int light) {
		vertex(vertexConsumer, matrix, normal, x1, y1, z1, u1, v2, nx, ny, nz, light);
		vertex(vertexConsumer, matrix, normal, x2, y2, z2, u2, v2, nx, ny, nz, light);
		vertex(vertexConsumer, matrix, normal, x3, y3, z3, u2, v1, nx, ny, nz, light);
		vertex(vertexConsumer, matrix, normal, x4, y4, z4, u1, v1, nx, ny, nz, light);
	}

	private static void vertex(class_4588 vertexConsumer, Matrix4f matrix, Matrix3f normal,
		float x, float y, float z, float u, float v, float nx, float ny, float nz, int light) {
		// UVs arrive in texture pixels and are divided by 16, so 6 becomes 0.375. The colour is
		// opaque white, the overlay is 0, and the normal is passed along with the pose's normal
		// matrix.
		vertexConsumer.method_22918(matrix, x, y, z).method_1336(255, 255, 255, 255).method_22913(u / 16.0F, v / 16.0F)
			.method_22922(0).method_22916(light).method_23763(normal, nx, ny, nz).method_1344();
	}
}
