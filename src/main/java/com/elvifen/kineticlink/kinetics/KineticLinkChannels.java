/*
 * Holds process-wide channel state so that one block can publish a rotation speed and capacity and
 * others can read them. publish overwrites a level's entry for a channel, and readers get 0 once
 * that entry goes stale. remove clears a channel only when asked by the recorded source. Entries
 * are keyed first by level key, then by channel number.
 */
package com.elvifen.kineticlink.kinetics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

public final class KineticLinkChannels {
	/**
	 * Entries older than 40 ticks, or published at a later game time, are dropped. Published at 100,
	 * an entry is still read at 140 and removed at 141.
	 */
	private static final int STALE_AFTER_TICKS = 40;
	/**
	 * There is one LinkState per channel, so the most recent publish wins, whichever source sent
	 * it.
	 */
	private static final Map<class_5321<class_1937>, Map<Integer, LinkState>> CHANNELS = new HashMap<>();

	private KineticLinkChannels() {
	}

	public static void publish(class_1937 level, class_2338 source, int channel, float speed, float capacity, long gameTime) {
		CHANNELS.computeIfAbsent(level.method_27983(), ignored -> new HashMap<>())
				.put(channel, new LinkState(source.method_10062(), speed, capacity, gameTime));
	}

	public static float getSpeed(class_1937 level, int channel) {
		LinkState state = getFreshState(level, channel);
		return state == null ? 0.0F : state.speed();
	}

	public static float getCapacity(class_1937 level, int channel) {
		LinkState state = getFreshState(level, channel);
		return state == null ? 0.0F : state.capacity();
	}

	public static void remove(class_1937 level, class_2338 source, int channel) {
		Map<Integer, LinkState> channels = CHANNELS.get(level.method_27983());
		if (channels == null) {
			return;
		}
		LinkState current = channels.get(channel);
		// The source check stops a block from clearing a channel that another source has since
		// published to.
		if (current != null && current.source().equals(source)) {
			channels.remove(channel);
		}
	}

	public static void prune(class_1937 level) {
		Map<Integer, LinkState> channels = CHANNELS.get(level.method_27983());
		if (channels == null) {
			return;
		}
		long gameTime = level.method_8510();
		Iterator<LinkState> iterator = channels.values().iterator();
		while (iterator.hasNext()) {
			LinkState state = iterator.next();
			// Besides entries that are too old, any entry stamped later than the level's current
			// time is also removed.
			if (gameTime < state.gameTime() || gameTime - state.gameTime() > STALE_AFTER_TICKS) {
				iterator.remove();
			}
		}
	}

	private static LinkState getFreshState(class_1937 level, int channel) {
		// Pruning on every read means getSpeed and getCapacity return 0 for any channel that has
		// not been republished within 40 ticks.
		prune(level);
		Map<Integer, LinkState> channels = CHANNELS.get(level.method_27983());
		return channels == null ? null : channels.get(channel);
	}

	private record LinkState(class_2338 source, float speed, float capacity, long gameTime) {
	}
}
