// Stand-in for Bukkit's InventoryOpenEvent, which here is also the inventory opened.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;

public class InventoryOpenEvent
{
	private final CommandSender player;
	private final InventoryType type;

	public InventoryOpenEvent(CommandSender player, InventoryType type)
	{
		this.player = player;
		this.type = type;
	}

	public CommandSender getPlayer()
	{
		return player;
	}

	public InventoryOpenEvent getInventory()
	{
		return this;
	}

	public InventoryType getType()
	{
		return type;
	}
}
