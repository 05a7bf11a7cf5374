// LilyPad stand-in: asks the proxy to send a player to a server.
package lilypad.client.connect.api.request.impl;

public class RedirectRequest {
	private final String server;
	private final String player;

	public RedirectRequest(String server, String player) {
		this.server = server;
		this.player = player;
	}

	public String getServer() {
		return server;
	}

	public String getPlayer() {
		return player;
	}
}
