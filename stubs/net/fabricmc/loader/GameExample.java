// Stand-in for Fabric Loader starting the game, and the example that plays the game's part: it loads the mod
// through fabric.mod.json, then runs each of its jobs in a world of the Minecraft stand-in.
// Run with the shaft's speed (rpm), its network's capacity and its stress, e.g. "64 512 128".
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elvifen.kineticlink.block.ModBlocks;
import com.elvifen.kineticlink.block.entity.KineticReceiverBlockEntity;
import com.elvifen.kineticlink.block.entity.KineticTransmitterBlockEntity;
import com.elvifen.kineticlink.block.entity.ModBlockEntities;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public final class GameExample {
	/**
	 * Creates the entrypoints that fabric.mod.json names and runs them as the game does: main, then client.
	 */
	public static void launch() throws ReflectiveOperationException, IOException {
		String mod = resource("fabric.mod.json");
		for (String name : strings(mod, "main")) {
			((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
		}
		// Client entrypoints run every time here; Fabric Loader runs them only on the physical
		// client, while main entrypoints run on both sides.
		for (String name : strings(mod, "client")) {
			((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
		}
	}

	/**
	 * The mixin classes listed in the mixin configs that fabric.mod.json names, each loaded.
	 */
	public static List<Class<?>> mixins() throws ReflectiveOperationException, IOException {
		List<Class<?>> mixins = new ArrayList<>();
		for (String config : strings(resource("fabric.mod.json"), "mixins")) {
			if (config.endsWith(".json")) {
				String json = resource(config);
				Matcher pkg = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
				pkg.find();
				// Loads the client and server lists alike; Mixin applies the client list only on
				// the client and the server list only on a dedicated server.
				for (String side : List.of("mixins", "client", "server")) {
					for (String name : strings(json, side)) {
						mixins.add(Class.forName(pkg.group(1) + "." + name));
					}
				}
			}
		}
		return mixins;
	}

	private static String resource(String name) throws IOException {
		try (InputStream in = GameExample.class.getClassLoader().getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * The strings inside the JSON array under the key, e.g. "main": ["a.B"].
	 */
	private static List<String> strings(String json, String key) {
		List<String> found = new ArrayList<>();
		// Takes only plain strings from the first array under the key, by pattern; Fabric parses
		// the JSON and also accepts object entries there.
		Matcher array = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
		if (array.find()) {
			Matcher string = Pattern.compile("\"([^\"]+)\"").matcher(array.group(1));
			while (string.find()) {
				found.add(string.group(1));
			}
		}
		return found;
	}

	public static void main(String[] args) throws Exception {
		launch();
		System.out.println("Mixins: " + mixins());
		System.out.println("Blocks: " + class_7923.field_41175.method_10235());
		System.out.println("Items: " + class_7923.field_41178.method_10235());
		System.out.println("Block entity types: " + class_7923.field_41181.method_10235());
		System.out.println("REDSTONE tab: " + ItemGroupEvents.contentsOf(class_7706.field_40198).stream().map(class_7923.field_41178::method_10221).toList());
		System.out.println("INGREDIENTS tab: " + ItemGroupEvents.contentsOf(class_7706.field_41062).stream().map(class_7923.field_41178::method_10221).toList());

		class_1937 level = new class_1937(class_1937.field_25179, false);
		class_2338 transmitterPos = new class_2338(0, 64, 0);
		class_2338 receiverPos = new class_2338(200, 70, -50);
		class_2680 transmitterState = ModBlocks.KINETIC_TRANSMITTER.method_9564().method_11657(DirectionalKineticBlock.FACING, class_2350.field_11034);
		class_2680 receiverState = ModBlocks.KINETIC_RECEIVER.method_9564().method_11657(DirectionalKineticBlock.FACING, class_2350.field_11043);
		level.method_8501(transmitterPos, transmitterState);
		level.method_8501(receiverPos, receiverState);
		var transmitter = (KineticTransmitterBlockEntity) level.method_8321(transmitterPos);
		var receiver = (KineticReceiverBlockEntity) level.method_8321(receiverPos);
		transmitter.setSpeed(Float.parseFloat(args[0]));
		transmitter.updateFromNetwork(Float.parseFloat(args[1]), Float.parseFloat(args[2]));
		level.method_18471();
		printReceiver("Transmitter turned, one tick", receiver);

		class_1657 player = new class_1657();
		ModBlocks.KINETIC_RECEIVER.method_9534(receiverState, level, receiverPos, player, class_1268.field_5808, null);
		System.out.println("Action bar: " + player.messages.get(0).text());
		level.method_18471();
		printReceiver("Receiver used, one tick", receiver);
		ModBlocks.KINETIC_TRANSMITTER.method_9534(transmitterState, level, transmitterPos, player, class_1268.field_5808, null);
		System.out.println("Action bar: " + player.messages.get(1).text());
		level.method_18471();
		printReceiver("Transmitter used, one tick", receiver);

		class_2487 tag = receiver.method_38244();
		KineticReceiverBlockEntity loaded = ModBlockEntities.KINETIC_RECEIVER.method_11032(receiverPos, receiverState);
		loaded.method_11014(tag);
		System.out.println("Receiver saved as " + tag + ", loaded on channel " + loaded.getChannel());
		level.method_8650(transmitterPos, false);
		level.method_18471();
		printReceiver("Transmitter removed, one tick", receiver);

		DecimalFormat format = new DecimalFormat("0.###");
		class_4597 buffers = new class_4597();
		BlockEntityRendererRegistry.create(ModBlockEntities.KINETIC_RECEIVER, new class_5614.class_5615())
				.method_3569(receiver, 0, new class_4587(), buffers, 0, 0);
		buffers.buffers.forEach((texture, consumer) -> {
			Vector3f min = new Vector3f(Float.MAX_VALUE);
			Vector3f max = new Vector3f(-Float.MAX_VALUE);
			for (class_4588.Vertex vertex : consumer.vertices) {
				min.min(vertex.position);
				max.max(vertex.position);
			}
			System.out.printf("Drawn with %s: %d quads from %s to %s, light %x%n", texture, consumer.vertices.size() / 4, min.toString(format), max.toString(format), consumer.vertices.get(0).light);
		});
	}

	private static void printReceiver(String step, KineticReceiverBlockEntity receiver) {
		System.out.printf("%s: receiver on channel %d turns at %.1f rpm with capacity %.1f%n", step, receiver.getChannel(), receiver.getSpeed(), receiver.getCapacity());
	}
}
