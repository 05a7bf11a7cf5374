// Bukkit stand-in: a player chats.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;
	/**
	 * The message is final here, while Bukkit's event lets listeners change it with setMessage.
	 */
	private final String message;

	public String getMessage() {
		return message;
	}

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
