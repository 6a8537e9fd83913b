// Stand-in for Bukkit's InventoryType: those the plugin plays for, and HOPPER, which it ignores.
package org.bukkit.event.inventory;

public enum InventoryType
{
	CHEST, ENDER_CHEST, FURNACE, WORKBENCH, DISPENSER, HOPPER
}
