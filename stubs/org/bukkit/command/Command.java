// Stand-in for Bukkit's org.bukkit.command.Command.
package org.bukkit.command;

/**
 * Concrete and built from a name, unlike Bukkit's abstract Command.
 */
public class Command {
	
	private String name;
	
	public Command(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
