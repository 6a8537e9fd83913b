// Stand-in for a Bukkit server, also its plugin manager, scheduler and console (see README).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plugin named in plugin.yml, then acts on console lines until input ends.
 */
public class Server
{
	public final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	public Server getPluginManager()
	{
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public Server getScheduler()
	{
		return this;
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks)
	{
		// Bukkit runs these on the main server thread; this stub uses its own thread, 50 ms per
		// tick.
		scheduler.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public static void main(String[] args) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		for (Object label : ((Map<?, ?>) description.get("commands")).keySet())
		{
			server.commands.put((String) label, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.file = new File("plugins/" + description.get("name"), "config.yml");
		plugin.reloadConfig();
		plugin.onEnable();
		Map<String, CommandSender> players = new HashMap<>();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine())
		{
			String[] words = console.nextLine().split(" ");
			boolean op = words[0].equals("op");
			CommandSender player = players.computeIfAbsent(words[op ? 1 : 0], CommandSender::new);
			if (op)
			{
				player.op = true;
			}
			else if (words[1].equals("open"))
			{
				InventoryOpenEvent event = new InventoryOpenEvent();
				event.player = player;
				event.type = InventoryType.valueOf(words[2]);
				for (Listener listener : server.listeners)
				{
					for (Method method : listener.getClass().getMethods())
					{
						if (method.isAnnotationPresent(EventHandler.class))
						{
							method.invoke(listener, event);
						}
					}
				}
			}
			else
			{
				String label = words[1].substring(1);
				Command command = server.commands.get(label);
				// Always passes no arguments, unlike Bukkit, which passes the typed words after
				// the label.
				command.executor.onCommand(player, command, label, new String[0]);
			}
		}
		server.scheduler.shutdown();
		server.scheduler.awaitTermination(1, TimeUnit.DAYS);
	}
}
