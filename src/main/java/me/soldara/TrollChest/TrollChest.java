/*
 * Plays a randomly chosen eerie sound, after a configurable delay, to players with the
 * trollchest.troll permission when they open a container type enabled in the config. onEnable
 * writes defaults to the config file, registers this class as both command executor and event
 * listener, then calls LoadConfigs, which copies config values into the fields that the open
 * handler reads on each event. The trollchest command re-runs LoadConfigs so edits to the file
 * take effect without a restart.
 */
package me.soldara.TrollChest;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.java.JavaPlugin;

public class TrollChest extends JavaPlugin implements Listener, CommandExecutor{

	/**
	 * Percent probability, kept in 1 to 100 by LoadConfigs; the open handler divides by it, so the
	 * range check also keeps it from being zero.
	 */
	int Chance;
	/**
	 * Seconds before the sound plays, turned into ticks at 20 per second when the task is
	 * scheduled.
	 */
	int Delay;
	/**
	 * Scaled by 0.005 into the sound volume, so the default 100 gives 0.5.
	 */
	int Volume;
	/**
	 * Each of these flags enables the sound for one inventory type in the open handler.
	 */
	boolean Chest;
	boolean Furnace;
	boolean EnderChest;
	boolean CraftingTable;
	boolean Dispenser;
	
	public void onEnable()
	{
		getConfig().addDefault("ChanceForPlaySound", 50);
		getConfig().addDefault("DelayInSec", 1);
		getConfig().addDefault("SoundVolume", 100);
		getConfig().addDefault("Chest", true);
		getConfig().addDefault("Furnace", true);
		getConfig().addDefault("EnderChest", true);
		getConfig().addDefault("CraftingTable", true);
		getConfig().addDefault("Dispenser", true);
		// copyDefaults makes the defaults part of the config, so saveConfig writes any missing
		// keys to the file while keeping values already set there.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		this.getCommand("trollchest").setExecutor(this);
		this.getServer().getPluginManager().registerEvents(this, this);
		LoadConfigs();
	}
	
	public void LoadConfigs()
	{
		// Rereads the file from disk first, so values edited by hand are picked up when the
		// command calls this.
		this.reloadConfig();
		Chance = this.getConfig().getInt("ChanceForPlaySound");
		Delay = this.getConfig().getInt("DelayInSec");
		Volume = this.getConfig().getInt("SoundVolume");
		Chest = this.getConfig().getBoolean("Chest");
		Furnace = this.getConfig().getBoolean("Furnace");
		EnderChest = this.getConfig().getBoolean("EnderChest");
		CraftingTable = this.getConfig().getBoolean("CraftingTable");
		Dispenser  = this.getConfig().getBoolean("Dispenser");
		// Only Chance is range-checked; a value such as 0 or 150 is replaced by 50 and logged,
		// while Delay and Volume are used as read.
		if(Chance < 1 || Chance > 100)
		{
			Chance = 50;
			getLogger().info("Error: invalid number! 100-1");
		}
	}
	
	@EventHandler
	public void onChestOpen(InventoryOpenEvent e)
	{
		if(e.getPlayer().hasPermission("trollchest.troll"))
		{
			// run becomes true only when the opened inventory type matches one of the five types
			// and its flag is on; any other type plays nothing.
			boolean run = false;
			if(e.getInventory().getType().equals(InventoryType.ENDER_CHEST))
			{
				if(EnderChest)
				{
					run = true;
				}
			}
			if(e.getInventory().getType().equals(InventoryType.CHEST))
			{
				if(Chest)
				{
					run = true;
				}
			}
			if(e.getInventory().getType().equals(InventoryType.FURNACE))
			{
				if(Furnace)
				{
					run = true;
				}
			}
			if(e.getInventory().getType().equals(InventoryType.WORKBENCH))
			{
				if(CraftingTable)
				{
					run = true;
				}
			}
			if(e.getInventory().getType().equals(InventoryType.DISPENSER))
			{
				if(Dispenser)
				{
					run = true;
				}
			}
			if(run)
			{
				// Only values 1 to 7 play a sound, so a higher chance shrinks the range
				int Rand = new Random().nextInt(700/Chance) + 1;
				// Worked example: Chance 50 gives nextInt(14)+1, values 1 to 14, so 7 of 14 play,
				// 50%; Chance 30 gives 700/30 = 23 by integer division, about 30.4%; Chance 100
				// gives 1 to 7, so every open plays. At most one of these checks matches a given
				// value.
				if(Rand == 1)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						// The location is read when the task runs, so the sound plays where the
						// player stands after the delay; Delay 1 means 20 ticks.
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.HURT, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
				if(Rand == 2)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
				if(Rand == 3)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.CREEPER_HISS, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
				if(Rand == 4)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.AMBIENCE_THUNDER, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
				if(Rand == 5)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.FIRE, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
				if(Rand == 6)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.PORTAL, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
				if(Rand == 7)
				getServer().getScheduler().runTaskLater(this, new Runnable() {
					@Override
					public void run() {
						e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.PORTAL_TRAVEL, 0.005f * Volume, 1);
					}
				}, (20L * Delay));
			}
		}
	}
	
	/**
	 * Arguments are ignored; any call reloads the config for senders with trollchest.admin.
	 * Returning true in both branches means Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		if(sender.hasPermission("trollchest.admin"))
		{
			LoadConfigs();
			sender.sendMessage(ChatColor.GREEN + "Succesfully reloading!");
		}
		else sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
		return true;
	}
}
