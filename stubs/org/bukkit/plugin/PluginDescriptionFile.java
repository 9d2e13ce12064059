// Bukkit API stand-in.
package org.bukkit.plugin;

public class PluginDescriptionFile {
    private final String version;

    /**
     * Bukkit has no version-only constructor; its constructor also takes name and main class.
     */
    public PluginDescriptionFile(String version) { this.version = version; }
    public String getVersion() { return version; }
}
