// LilyPad stand-in: the Connect service that the Bukkit-Connect plug-in offers; it takes requests to the proxy.
package lilypad.client.connect.api;

import lilypad.client.connect.api.request.impl.RedirectRequest;

public interface Connect {
	void request(RedirectRequest request) throws Exception;
}
