// Stand-in for Bukkit's org.bukkit.Material.
package org.bukkit;

public enum Material {
	AIR, REDSTONE_LAMP_OFF, REDSTONE_LAMP_ON
}
