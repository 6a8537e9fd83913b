// Stand-in for Bukkit's CommandSender, also the player, its world and location.
package org.bukkit.command;

import org.bukkit.Sound;

public class CommandSender
{
	public final String name;
	public boolean op;

	public CommandSender(String name)
	{
		this.name = name;
	}

	public boolean hasPermission(String permission)
	{
		return op;
	}

	public void sendMessage(String message)
	{
		System.out.println(name + ": " + message);
	}

	public CommandSender getWorld()
	{
		return this;
	}

	public CommandSender getLocation()
	{
		return this;
	}

	public void playSound(CommandSender location, Sound sound, float volume, float pitch)
	{
		// Prints the sound instead of playing it; pitch is ignored.
		System.out.println(location.name + " hears " + sound + " at volume " + volume);
	}
}
