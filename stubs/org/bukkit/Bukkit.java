// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.*;
import org.bukkit.scheduler.*;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }

    /**
     * The owner argument is ignored in this stub; in Bukkit it becomes the inventory's holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
