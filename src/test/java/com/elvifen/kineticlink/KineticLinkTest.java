/*
 * Exercises the Kinetic Link mod end to end: launch runs the mod's entrypoints once, then each
 * test builds its own world, places transmitters and receivers with place, drives them through
 * setSpeed and updateFromNetwork, and advances time with method_18471. The tests pin down channel
 * stepping from 1 to 16 with wraparound, what a receiver reads from a channel in its own
 * server-side dimension, spare capacity and removal on publish, the 40-tick life of a published
 * entry, the saved Channel tag, shaft faces and tickers, the shaft renderer's geometry and the
 * listed mixins. Isolation comes from fresh dimensions, not from the order the tests run in.
 */
package com.elvifen.kineticlink;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.elvifen.kineticlink.block.ModBlocks;
import com.elvifen.kineticlink.block.entity.KineticReceiverBlockEntity;
import com.elvifen.kineticlink.block.entity.KineticTransmitterBlockEntity;
import com.elvifen.kineticlink.block.entity.ModBlockEntities;
import com.elvifen.kineticlink.client.mixin.ExampleClientMixin;
import com.elvifen.kineticlink.client.render.KineticLinkShaftRenderer;
import com.elvifen.kineticlink.item.ModItems;
import com.elvifen.kineticlink.kinetics.KineticLinkChannels;
import com.elvifen.kineticlink.mixin.ExampleMixin;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.GameExample;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5614;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KineticLinkTest {
	/**
	 * Counter behind newDimension; static, so ids keep rising across every test in the class and
	 * no two worlds share a dimension.
	 */
	private static int dimensions;

	@BeforeAll
	static void startTheGame() throws Exception {
		// Runs the mod's main and then client entrypoints once, which fills the registries, tab
		// listeners and renderer factories that the tests read.
		GameExample.launch();
	}

	/**
	 * Channels are process-wide, so each test keeps to a dimension of its own.
	 */
	private static class_5321<class_1937> newDimension() {
		// Post-increment, so the first call gives test:dimension_0, the next test:dimension_1.
		return new class_5321<>(new class_2960("test", "dimension_" + dimensions++));
	}

	private static class_1937 newLevel() {
		// false makes a server-side world; tests that need the client side build their world with
		// true instead.
		return new class_1937(newDimension(), false);
	}

	private static class_1657.Message actionBar(String message) {
		// The exact message the blocks are expected to send: the literal text styled with
		// class_124.field_1075, and true for the action bar rather than chat.
		return new class_1657.Message(class_2561.method_43470(message).method_27692(class_124.field_1075), true);
	}

	@SuppressWarnings("unchecked")
	private static <T extends class_2586> T place(class_1937 level, class_2248 block, class_2350 facing, int x) {
		// Every block sits at height 64 on the x axis, so tests that place two blocks in one world
		// pass different x values to keep them apart.
		class_2338 pos = new class_2338(x, 64, 0);
		// Placing the state makes the block entity; the unchecked cast below holds only when the
		// caller asks for the type that block provides.
		level.method_8501(pos, block.method_9564().method_11657(DirectionalKineticBlock.FACING, facing));
		return (T) level.method_8321(pos);
	}

	private static class_1269 use(KineticBlockEntity blockEntity, class_1657 player) {
		class_4970 block = blockEntity.method_11010().method_26204();
		// Uses the block with its own state, world and position, the main hand and a null hit
		// result.
		return block.method_9534(blockEntity.method_11010(), blockEntity.method_10997(), blockEntity.method_11016(), player, class_1268.field_5808, null);
	}

	private static int channel(KineticBlockEntity blockEntity) {
		// The two types are read through separate getChannel methods, so any block entity other
		// than these two fails the cast.
		return blockEntity instanceof KineticTransmitterBlockEntity transmitter ? transmitter.getChannel() : ((KineticReceiverBlockEntity) blockEntity).getChannel();
	}

	@Test
	void modStartRegistersBlocksItemsTypesAndTabs() {
		List<String> blocks = List.of("kinetic_core", "kinetic_transmitter", "kinetic_receiver", "transformed_creative_box");
		// Each block's item is the item under its id, and the tab lists them in this order.
		assertEquals(blocks.stream().map(name -> class_7923.field_41175.method_10223(KineticLink.id(name)).method_8389()).toList(), ItemGroupEvents.contentsOf(class_7706.field_40198));
		assertEquals(blocks.stream().map(name -> class_7923.field_41178.method_10223(KineticLink.id(name))).toList(), ItemGroupEvents.contentsOf(class_7706.field_40198));
		// assertSame: the registry must hold the very instances in ModBlockEntities, not equal
		// copies.
		assertSame(ModBlockEntities.KINETIC_TRANSMITTER, class_7923.field_41181.method_10223(KineticLink.id("kinetic_transmitter")));
		assertSame(ModBlockEntities.KINETIC_RECEIVER, class_7923.field_41181.method_10223(KineticLink.id("kinetic_receiver")));
		assertSame(ModItems.IMPROVED_ELECTRON_TUBE, class_7923.field_41178.method_10223(KineticLink.id("improved_electron_tube")));
		// The tube is the only entry in its own tab, apart from the four blocks.
		assertEquals(List.of(ModItems.IMPROVED_ELECTRON_TUBE), ItemGroupEvents.contentsOf(class_7706.field_41062));
	}

	@Test
	void clientStartRegistersTheShaftRendererForBothTypes() {
		// The factory is looked up by type, so a type with no renderer registered would give null
		// and fail here.
		assertInstanceOf(KineticLinkShaftRenderer.class, BlockEntityRendererRegistry.create(ModBlockEntities.KINETIC_TRANSMITTER, new class_5614.class_5615()));
		assertInstanceOf(KineticLinkShaftRenderer.class, BlockEntityRendererRegistry.create(ModBlockEntities.KINETIC_RECEIVER, new class_5614.class_5615()));
	}

	@Test
	void shaftIsDrawnAlongFacingAndTurnedByItsSpeed() {
		for (class_2350 facing : List.of(class_2350.field_11034, class_2350.field_11036, class_2350.field_11043)) {
			class_1937 level = newLevel();
			KineticTransmitterBlockEntity transmitter = place(level, ModBlocks.KINETIC_TRANSMITTER, facing, 0);
			// 150 rpm for one tick is an eighth of a turn, so the 4-pixel square spans 4 * sqrt(2) pixels.
			transmitter.setSpeed(150);
			// One tick sets world time to 1, and the renderer's angle is time * speed * 0.3
			// degrees: 1 * 150 * 0.3 = 45.
			level.method_18471();
			class_4597 buffers = new class_4597();
			BlockEntityRendererRegistry.create(ModBlockEntities.KINETIC_TRANSMITTER, new class_5614.class_5615())
					.method_3569(transmitter, 0, new class_4587(), buffers, 0, 0);

			// Vertices come grouped by texture: 16 on the body texture (four quads) and 8 on the
			// top texture (two quads).
			List<class_4588.Vertex> body = buffers.buffers.get(new class_2960("create", "textures/block/axis.png")).vertices;
			assertEquals(16, body.size());
			assertEquals(8, buffers.buffers.get(new class_2960("create", "textures/block/axis_top.png")).vertices.size());
			for (int coordinate = 0; coordinate < 3; coordinate++) {
				int axis = coordinate;
				var extent = body.stream().mapToDouble(vertex -> vertex.position.get(axis)).summaryStatistics();
				// Along the facing's axis the body spans the whole block, 1; across it the 4/16
				// square turned 45 degrees spans 0.25 * sqrt(2) ≈ 0.354.
				assertEquals(facing.method_10166().ordinal() == axis ? 1 : 0.25 * Math.sqrt(2), extent.getMax() - extent.getMin(), 1e-4);
			}
			// Every body vertex carries the packed light 0xF000F0, not the 0 passed to the
			// renderer.
			assertTrue(body.stream().allMatch(vertex -> vertex.light == 0xF000F0));
		}
	}

	@Test
	void transmitterUseStepsItsChannelAndWrapsAfter16() {
		class_1937 level = newLevel();
		KineticTransmitterBlockEntity transmitter = place(level, ModBlocks.KINETIC_TRANSMITTER, class_2350.field_11034, 0);
		class_1657 player = new class_1657();
		// An empty hand in a server world answers field_21466 and moves the channel from its
		// starting 1 to 2.
		assertEquals(class_1269.field_21466, use(transmitter, player));
		assertEquals(2, transmitter.getChannel());
		assertEquals(actionBar("Kinetic Transmitter channel: 2"), player.messages.get(0));
		// Fourteen more uses step through 3 to 16; the next one goes past 16 and wraps to 1.
		for (int channel = 3; channel <= 16; channel++) {
			use(transmitter, player);
		}
		assertEquals(16, transmitter.getChannel());
		use(transmitter, player);
		assertEquals(1, transmitter.getChannel());
	}

	@Test
	void receiverUseStepsItsChannelAndRefreshesItsOutputAtOnce() {
		class_1937 level = newLevel();
		KineticTransmitterBlockEntity transmitter = place(level, ModBlocks.KINETIC_TRANSMITTER, class_2350.field_11034, 0);
		KineticReceiverBlockEntity receiver = place(level, ModBlocks.KINETIC_RECEIVER, class_2350.field_11043, 50);
		// Moves the transmitter to channel 2 while the receiver stays on 1, so the tick below
		// publishes where the receiver isn't reading.
		use(transmitter, new class_1657());
		transmitter.setSpeed(32);
		transmitter.updateFromNetwork(100, 40);
		level.method_18471();
		assertEquals(0, receiver.getSpeed());

		class_1657 player = new class_1657();
		// Stepping the receiver to 2 reads that channel during the use itself, before any tick:
		// speed 32 and spare capacity 100 - 40 = 60.
		assertEquals(class_1269.field_21466, use(receiver, player));
		assertEquals(actionBar("Kinetic Receiver channel: 2"), player.messages.get(0));
		assertEquals(32, receiver.getSpeed());
		assertEquals(60, receiver.getCapacity());
	}

	@Test
	void useWithAnItemInHandOrInAClientLevelChangesNothing() {
		// Server case: an item in hand blocks the change, answering field_5811; client case: an
		// empty hand but a client world, answering field_5812.
		for (boolean client : new boolean[] {false, true}) {
			class_1937 level = new class_1937(newDimension(), client);
			class_1657 player = new class_1657();
			if (!client) {
				player.method_6122(class_1268.field_5808, new class_1799(ModItems.IMPROVED_ELECTRON_TUBE));
			}
			for (class_2248 block : List.of(ModBlocks.KINETIC_TRANSMITTER, ModBlocks.KINETIC_RECEIVER)) {
				KineticBlockEntity blockEntity = place(level, block, class_2350.field_11034, 0);
				assertEquals(client ? class_1269.field_5812 : class_1269.field_5811, use(blockEntity, player));
				assertEquals(1, channel(blockEntity));
			}
			// Neither case may send the player any message.
			assertTrue(player.messages.isEmpty());
		}
	}

	@Test
	void transmitterPublishesSpeedAndSpareCapacityAndWithdrawsOnlyItsOwnEntry() {
		class_1937 level = newLevel();
		KineticTransmitterBlockEntity first = place(level, ModBlocks.KINETIC_TRANSMITTER, class_2350.field_11034, 0);
		first.setSpeed(-16);
		// Spare capacity is published as capacity minus stress: 256 - 56 = 200.
		first.updateFromNetwork(256, 56);
		level.method_18471();
		assertEquals(-16, KineticLinkChannels.getSpeed(level, 1));
		assertEquals(200, KineticLinkChannels.getCapacity(level, 1));
		// Stress above capacity, 256 - 300 = -44, is published as 0, never negative.
		first.updateFromNetwork(256, 300);
		level.method_18471();
		assertEquals(0, KineticLinkChannels.getCapacity(level, 1));

		// A later transmitter on the channel publishes after the first, so removing the first leaves its entry.
		KineticTransmitterBlockEntity second = place(level, ModBlocks.KINETIC_TRANSMITTER, class_2350.field_11034, 10);
		second.setSpeed(24);
		level.method_18471();
		level.method_8650(first.method_11016(), false);
		assertEquals(24, KineticLinkChannels.getSpeed(level, 1));
		// Removing the owner of the entry clears the channel at once, with no tick in between.
		level.method_8650(second.method_11016(), false);
		assertEquals(0, KineticLinkChannels.getSpeed(level, 1));
	}

	@Test
	void receiverFollowsItsChannelInItsOwnDimensionOnTheNextTick() {
		class_5321<class_1937> dimension = newDimension();
		class_1937 level = new class_1937(dimension, false);
		KineticTransmitterBlockEntity transmitter = place(level, ModBlocks.KINETIC_TRANSMITTER, class_2350.field_11034, 0);
		KineticReceiverBlockEntity receiver = place(level, ModBlocks.KINETIC_RECEIVER, class_2350.field_11043, 500);
		// Same position and channel 1 but another dimension's world, so this receiver must not
		// follow the transmitter.
		KineticReceiverBlockEntity otherDimension = place(newLevel(), ModBlocks.KINETIC_RECEIVER, class_2350.field_11043, 500);
		// Same dimension key but a client world; receivers there must not follow either.
		KineticReceiverBlockEntity client = place(new class_1937(dimension, true), ModBlocks.KINETIC_RECEIVER, class_2350.field_11043, 500);
		transmitter.setSpeed(64);
		transmitter.updateFromNetwork(512, 128);
		level.method_18471();
		assertEquals(64, receiver.getSpeed());
		// The receiver takes the spare capacity: 512 - 128 = 384.
		assertEquals(384, receiver.getCapacity());

		transmitter.setSpeed(-32);
		level.method_18471();
		assertEquals(-32, receiver.getSpeed());
		transmitter.updateFromNetwork(512, 256);
		level.method_18471();
		// New stress gives 512 - 256 = 256 on the next tick.
		assertEquals(256, receiver.getCapacity());
		otherDimension.method_10997().method_18471();
		assertEquals(0, otherDimension.getSpeed());
		client.method_10997().method_18471();
		assertEquals(0, client.getSpeed());

		level.method_8650(transmitter.method_11016(), false);
		level.method_18471();
		// With the transmitter gone, the receiver falls back to 0 on the next tick.
		assertEquals(0, receiver.getSpeed());
	}

	@Test
	void aChannelIsReadFor40TicksAfterItWasPublished() {
		class_1937 level = newLevel();
		// Published at time 0 with no block behind it; after 40 ticks (time 40) it still reads,
		// and at time 41 it reads 0.
		KineticLinkChannels.publish(level, new class_2338(0, 64, 0), 5, 48, 96, level.method_8510());
		for (int tick = 0; tick < 40; tick++) {
			level.method_18471();
		}
		assertEquals(48, KineticLinkChannels.getSpeed(level, 5));
		level.method_18471();
		assertEquals(0, KineticLinkChannels.getSpeed(level, 5));
		// Left by a world whose game time ran further
		KineticLinkChannels.publish(level, new class_2338(0, 64, 0), 6, 48, 96, level.method_8510() + 1000);
		// A stamp 1000 ticks ahead of this world's clock reads 0 at once instead of counting as
		// fresh.
		assertEquals(0, KineticLinkChannels.getSpeed(level, 6));
	}

	@Test
	void bothKeepTheirChannelUnderChannelAndLoadZeroOrLessAsOne() {
		class_1937 level = newLevel();
		for (class_2248 block : List.of(ModBlocks.KINETIC_TRANSMITTER, ModBlocks.KINETIC_RECEIVER)) {
			KineticBlockEntity blockEntity = place(level, block, class_2350.field_11034, 0);
			use(blockEntity, new class_1657());
			use(blockEntity, new class_1657());
			// Two uses take the channel from 1 to 3, and the saved tag holds it under the key
			// Channel.
			class_2487 tag = blockEntity.method_38244();
			assertEquals(3, tag.method_10550("Channel"));

			// A fresh block entity from the block's own provider, at the same position and state,
			// loads that tag.
			KineticBlockEntity loaded = (KineticBlockEntity) ((class_2343) block).method_10123(blockEntity.method_11016(), blockEntity.method_11010());
			loaded.method_11014(tag);
			assertEquals(3, channel(loaded));
			// A stored 0 loads as channel 1.
			tag.method_10569("Channel", 0);
			loaded.method_11014(tag);
			assertEquals(1, channel(loaded));
		}
	}

	@Test
	void shaftConnectsOnBothFacesAlongFacingAndEachBlockTicksOnlyItsOwnType() {
		class_1937 level = newLevel();
		class_2338 pos = new class_2338(0, 64, 0);
		for (class_2248 each : List.of(ModBlocks.KINETIC_TRANSMITTER, ModBlocks.KINETIC_RECEIVER)) {
			DirectionalKineticBlock block = (DirectionalKineticBlock) each;
			class_2343 provider = (class_2343) each;
			for (class_2350 facing : class_2350.values()) {
				var state = block.method_9564().method_11657(DirectionalKineticBlock.FACING, facing);
				// For each of the six facings the rotation axis is the facing's axis, and a shaft
				// reaches just the two faces on that axis.
				assertSame(facing.method_10166(), block.getRotationAxis(state));
				for (class_2350 face : class_2350.values()) {
					assertEquals(face.method_10166() == facing.method_10166(), block.hasShaftTowards(level, pos, state, face));
				}
			}
			var state = block.method_9564().method_11657(DirectionalKineticBlock.FACING, class_2350.field_11034);
			var ownType = block == ModBlocks.KINETIC_TRANSMITTER ? ModBlockEntities.KINETIC_TRANSMITTER : ModBlockEntities.KINETIC_RECEIVER;
			var otherType = block == ModBlocks.KINETIC_TRANSMITTER ? ModBlockEntities.KINETIC_RECEIVER : ModBlockEntities.KINETIC_TRANSMITTER;
			// Each block makes its own type and hands out a ticker only for it, null for the other
			// type; the world's tick relies on this.
			assertSame(ownType, provider.method_10123(pos, state).method_11017());
			assertNotNull(provider.method_31645(level, state, ownType));
			assertNull(provider.method_31645(level, state, otherType));
		}
	}

	@Test
	void mixinConfigsListBothExampleMixins() throws Exception {
		// Order follows the configs in fabric.mod.json and, within a config, the main list before
		// the client list.
		assertEquals(List.of(ExampleMixin.class, ExampleClientMixin.class), GameExample.mixins());
	}
}
