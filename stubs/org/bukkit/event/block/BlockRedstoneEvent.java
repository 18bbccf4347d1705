// Stand-in for Bukkit's org.bukkit.event.block.BlockRedstoneEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent extends BlockEvent {
	
	private int oldCurrent;
	private int newCurrent;
	
	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) {
		// getPlayer gives null here; Bukkit's event has no player.
		super(block, null);
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}
	
	public int getOldCurrent() {
		return oldCurrent;
	}
	
	public int getNewCurrent() {
		return newCurrent;
	}
	
	public void setNewCurrent(int newCurrent) {
		this.newCurrent = newCurrent;
	}
}
