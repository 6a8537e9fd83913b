// Stand-in for Bukkit's InventoryOpenEvent, also the inventory opened.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;

public class InventoryOpenEvent
{
	public CommandSender player;
	public InventoryType type;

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
