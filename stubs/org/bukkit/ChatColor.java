// Stand-in for Bukkit's ChatColor: the two colours the plugin sends, as Minecraft colour codes.
package org.bukkit;

public enum ChatColor
{
	GREEN, RED;

	public String toString()
	{
		return this == GREEN ? "\u00a7a" : "\u00a7c";
	}
}
