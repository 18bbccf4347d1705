// Stand-in for Bukkit's org.bukkit.entity.Player: an op has every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private String name;
	public boolean op;
	
	public Player(String name) {
		this.name = name;
	}
	
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
