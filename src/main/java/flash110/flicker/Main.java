/*
 * Turns redstone lamps into flickering lights and keeps them across restarts. A player with
 * flickerlight.use toggles placement mode with the command, and each unlit lamp they place then
 * becomes a Light with the next ID, saved in the settings. On enable, loadLights rebuilds saved
 * lights in ID order. Powering a lamp's block enables its Light, and breaking the block disables
 * it.
 */
package flash110.flicker;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	private static Main instance;
	
	public Main() {
		// Set here so each Light, built from onEnable or a later event, can reach this plugin, its
		// settings and activeLights through getInstance.
		instance = this;
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	ArrayList<Player> accessable = new ArrayList<Player>();
	ArrayList<Light> lights = new ArrayList<Light>();
	/**
	 * Blocks of enabled lights: Light.enable adds them, Light.disable removes them, and Light's
	 * redstone handler acts only on listed blocks.
	 */
	ArrayList<Block> activeLights = new ArrayList<Block>();
	
	SettingsManager settings = SettingsManager.getInstance();
	
	/**
	 * Next free ID; loadLights sets it to the count loaded, so loading IDs 0 to 2 leaves 3.
	 */
	private int pNum = 0;
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		settings.setup(this);
		loadLights();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player))
			return true;
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("flickerlight") && player.hasPermission("flickerlight.use")) {
			if (accessable.contains(player)) {
				accessable.remove(player);
				player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "[FL] You have toggled flickerlight off");
			} else {
				player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "[FL] You have toggled flickerlight on");
				accessable.add(player);
			}
		}
		return true;
	}
	
	// Loads saved lights by consecutive ID until the first missing or ignored entry
	public void loadLights() {
		int amt = 0;
		int done = 0;
		do {
			if (settings.getConfig().getString(amt + ".world") != null && settings.getConfig().getString(amt + ".ignore").equalsIgnoreCase("no")) {
				World w = Bukkit.getWorld(settings.getConfig().getString(amt + ".world"));
				int x = settings.getConfig().getInt(amt + ".x");
				int y = settings.getConfig().getInt(amt + ".y");
				int z = settings.getConfig().getInt(amt + ".z");
				String isEnabled = settings.getConfig().getString(amt + ".state");
				Location loc = new Location(w, x, y, z);
				// The constructor rewrites this entry, resetting ignore to "no", and starts
				// flickering if the state is ENABLED.
				Light light = new Light(amt, loc.getBlock(), isEnabled);
				
				lights.add(light);
				amt++;
			} else {
				done++;
			}
		} while (done == 0);
		
		pNum = amt;
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (!(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF) && !(e.getBlock().getType() == Material.REDSTONE_LAMP_ON))
			return;
		
		Location loc = e.getBlock().getLocation();
		// A matching Light is disabled but stays in lights, so redstoneDetect can enable it again.
		for (Light light : lights) {
			if (loc.equals(light.getLoc())) {
				light.disable();
			}
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (!(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF))
			return;
		
		if (accessable.contains(e.getPlayer())) {
			Light newLight = new Light(pNum, e.getBlock(), "DISABLED");
			lights.add(newLight);
			e.getPlayer().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "FlickerLight created with ID #" + pNum);
			pNum++;
		}
	}
	
	@EventHandler
	public void redstoneDetect(BlockRedstoneEvent e) {
		if (!(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF))
			return;
		
		// Only a rising edge counts, current going from zero to above zero; the enabled check
		// keeps a lit light from starting a second chain.
		if (e.getNewCurrent() > 0 && e.getOldCurrent() == 0) {
			for (Light light : lights) {
				if (e.getBlock().getLocation().equals(light.getLoc())) {
					if (!light.enabled)
						light.enable();
				}
			}
		}
	}
}
