// Stand-in for Bukkit's org.bukkit.Bukkit.
package org.bukkit;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	/**
	 * Only the stub server's single world can match; any other name gives null.
	 */
	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}
}
