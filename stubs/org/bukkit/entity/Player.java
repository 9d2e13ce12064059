// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
    private final UUID id = UUID.randomUUID();
    private final Inventory inventory = new Inventory(36, "Inventory");
    public final Set<String> permissions = new HashSet<>();
    public final Location location = new Location(0.5, 64, 0.5);
    public int heldSlot;
    public Inventory open = inventory;

    /**
     * Only nodes in this set count here; Bukkit also grants nodes by their plugin.yml default,
     * such as to operators.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public void sendMessage(String message) { System.out.println(message); }
    public UUID getUniqueId() { return id; }
    public World getWorld() { return Bukkit.getServer().world; }
    public Inventory getInventory() { return inventory; }
    public Location getLocation() { return location; }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println("opened: " + inventory);
    }
}
