// Stand-in for Bukkit's org.bukkit.Server, also its plugin manager and scheduler; main starts it on console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	World world = new World("world");
	private List<Listener> listeners = new ArrayList<Listener>();
	private Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long tick;
	
	/**
	 * Returns the server itself, unlike Bukkit, which returns a separate PluginManager;
	 * getScheduler does the same.
	 */
	public Server getPluginManager() {
		return this;
	}
	
	public Server getScheduler() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	/**
	 * Ignores the plugin and returns no task ID, unlike Bukkit; scheduling the same Runnable again
	 * replaces its pending run.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + Math.max(delay, 1));
	}
	
	/**
	 * Calls matching public handlers in no set order and with no priorities, unlike Bukkit.
	 */
	void fire(Object event) throws Exception {
		for (Listener listener : new ArrayList<Listener>(listeners))
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
	}
	
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" ");
			Player p = players.computeIfAbsent(w[0], Player::new);
			if (w[1].equals("op"))
				p.op = true;
			else if (w[1].startsWith("/"))
				plugin.onCommand(p, new Command(w[1].substring(1)), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			else if (w[1].equals("wait"))
				for (int n = Integer.parseInt(w[2]); n > 0; n--) {
					server.tick++;
					for (Runnable task : new ArrayList<Runnable>(server.tasks.keySet()))
						if (server.tasks.get(task) <= server.tick) {
							server.tasks.remove(task);
							task.run();
						}
				}
			else {
				Block b = server.world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				if (w[1].equals("look"))
					System.out.println(b.getType());
				else if (w[1].equals("place")) {
					b.setType(Material.REDSTONE_LAMP_OFF);
					server.fire(new BlockPlaceEvent(b, p));
				} else if (w[1].equals("break")) {
					server.fire(new BlockBreakEvent(b, p));
					b.setType(Material.AIR);
				} else if (w[1].equals("power")) {
					int current = Integer.parseInt(w[6]);
					BlockRedstoneEvent e = new BlockRedstoneEvent(b, Integer.parseInt(w[5]), current);
					server.fire(e);
					System.out.println("current " + e.getNewCurrent());
					if (e.getNewCurrent() == current && b.getType() != Material.AIR)
						b.setType(current > 0 ? Material.REDSTONE_LAMP_ON : Material.REDSTONE_LAMP_OFF);
				}
			}
		}
	}
}
