// Bukkit stand-in: a player is kicked; the leave message is shown to everyone.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerKickEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;
	/**
	 * The reason is final here, while Bukkit lets listeners change it with setReason.
	 */
	private final String kickReason;
	private String leaveMessage;

	public String getReason() {
		return kickReason;
	}

	public String getLeaveMessage() {
		return leaveMessage;
	}

	public void setLeaveMessage(String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}

	public PlayerKickEvent(Player who, String kickReason, String leaveMessage) {
		super(who);
		this.kickReason = kickReason;
		this.leaveMessage = leaveMessage;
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
