// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	
	/**
	 * Public so the stub server can set it; Bukkit keeps it private.
	 */
	public File dataFolder;
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public void onEnable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}
