// Stand-in for Bukkit's org.bukkit.Location, at a block's position.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	
	private Block block;
	
	public Location(World world, int x, int y, int z) {
		block = world.getBlockAt(x, y, z);
	}
	
	public Block getBlock() {
		return block;
	}
	
	public boolean equals(Object o) {
		return o instanceof Location && ((Location) o).block == block;
	}
}
