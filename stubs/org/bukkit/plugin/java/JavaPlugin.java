// Stand-in for Bukkit's JavaPlugin, also its config and the config's options.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	public Server server;
	public File file;
	private Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public abstract void onEnable();

	public JavaPlugin getConfig()
	{
		return this;
	}

	public void reloadConfig()
	{
		values = new LinkedHashMap<>();
		try (Reader reader = new FileReader(file))
		{
			Map<String, Object> read = new Yaml().load(reader);
			if (read != null)
			{
				values.putAll(read);
			}
		}
		catch (IOException e)
		{
		}
	}

	public void saveConfig()
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file))
		{
			new Yaml(options).dump(values, writer);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public JavaPlugin options()
	{
		return this;
	}

	public void copyDefaults(boolean copy)
	{
		if (copy)
		{
			defaults.forEach(values::putIfAbsent);
		}
	}

	public int getInt(String path)
	{
		Object value = values.get(path);
		// Ignores addDefault values, unlike Bukkit, which falls back to them; paths are flat keys,
		// not dotted sections.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path)
	{
		// Also ignores addDefault values, which Bukkit would return for a missing path.
		return Boolean.TRUE.equals(values.get(path));
	}

	public Command getCommand(String label)
	{
		return server.commands.get(label);
	}

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}
}
