package flash110.flicker;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class Light implements Listener {

	Random rand = new Random();
	Main main = Main.getInstance();
	private Block b;
	private int num;
	private Location loc;
	private int chain;

	public boolean enabled = false;

	/**
	 * Every construction writes entry num to the config and saves it. A loaded light therefore
	 * rewrites its own entry and resets ignore to "no".
	 */
	public Light(Integer number, Block block, String isEnabled) {
		Bukkit.getServer().getPluginManager().registerEvents(this, main);
		b = block;
		num = number;
		loc = b.getLocation();
		
		main.settings.getConfig().set(num + ".world", b.getWorld().getName());
		main.settings.getConfig().set(num + ".x", b.getX());
		main.settings.getConfig().set(num + ".y", b.getY());
		main.settings.getConfig().set(num + ".z", b.getZ());
		main.settings.getConfig().set(num + ".state", isEnabled);
		main.settings.getConfig().set(num + ".ignore", "no");
		main.settings.saveConfig();

		if (isEnabled.equalsIgnoreCase("ENABLED"))
			enable();
	}

	public void flickerOn() {
		// The lamp turns on after 0 to 26 ticks, then flickerOff schedules the off step. The two
		// alternate until enabled becomes false or enable starts a new chain.
		int c = chain;
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

			public void run() {
				if (enabled && c == chain) {
					b.setType(Material.REDSTONE_LAMP_ON);
					flickerOff();
				}
			}

		}, rand.nextInt(27));
		
	}

	/**
	 * The off phase lasts 0 to 49 ticks, so the lamp is dark longer on average.
	 */
	public void flickerOff() {
		int c = chain;
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

			public void run() {
				if (enabled && c == chain) {
					b.setType(Material.REDSTONE_LAMP_OFF);
					flickerOn();
				}
			}

		}, rand.nextInt(50));
	}
	
	public Location getLoc() {
		return loc;
	}

	public void disable() {
		main.settings.getConfig().set(num + ".state", "DISABLED");
		main.settings.saveConfig();
		enabled = false;
		
		// Removing the block stops onRedstone from holding its current at zero.
		main.activeLights.remove(b);
	}
	
	/**
	 * Each call starts a new flicker chain and ends the old one. Main calls this only while enabled is false.
	 */
	public void enable() {
		main.settings.getConfig().set(num + ".state", "ENABLED");
		main.settings.saveConfig();
		enabled = true;
		chain++;
		flickerOn();
		
		main.activeLights.add(b);
	}
	
	// While flickering, losing power turns the light off; any other change is suppressed
	@EventHandler
	public void onRedstone(BlockRedstoneEvent e) {
		if (b.equals(e.getBlock()) && main.activeLights.contains(b)) {
			if (enabled) {
				if (e.getNewCurrent() == 0 && e.getOldCurrent() > 0)
					disable();
				else 
					e.setNewCurrent(0);
			}
		}
	}
}
