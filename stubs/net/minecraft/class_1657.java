// Stand-in for Minecraft's PlayerEntity: what it holds and the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 {
	public final List<Message> messages = new ArrayList<>();
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

	public class_1799 method_5998(class_1268 hand) {
		return hands.getOrDefault(hand, class_1799.field_8037);
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands.put(hand, stack);
	}

	/**
	 * Every message is kept in messages in order, a list the game's player does not have.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(new Message(message, overlay));
	}

	public record Message(class_2561 text, boolean overlay) {
	}
}
