// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private final Server server = Bukkit.getServer();
    /**
     * The config is read while the plugin is constructed here, while Bukkit reads it on the first
     * getConfig call.
     */
    private final FileConfiguration config = new FileConfiguration(new File(server.dataFolder, "config.yml"),
            getClass().getResourceAsStream("/config.yml"));

    public void onEnable() { }

    public FileConfiguration getConfig() { return config; }
    public void reloadConfig() { config.load(); }
    public void saveConfig() { config.save(); }
    public PluginDescriptionFile getDescription() { return server.description; }
    public Command getCommand(String name) { return server.getPluginCommand(name); }
    public Server getServer() { return server; }
}
