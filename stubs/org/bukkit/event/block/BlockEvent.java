// Stand-in for Bukkit's org.bukkit.event.block.BlockEvent, with a player.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockEvent {
	
	private Block block;
	private Player player;
	
	public BlockEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}
	
	public Block getBlock() {
		return block;
	}
	
	/**
	 * Bukkit's BlockEvent has no player; only its subclasses carry one.
	 */
	public Player getPlayer() {
		return player;
	}
}
