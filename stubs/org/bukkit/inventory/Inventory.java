// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public String getName() { return title; }

    // Items do not stack here.
    public void addItem(ItemStack item) {
        // A full inventory drops the item with no result here, where Bukkit returns the leftovers
        // in a map.
        int slot = Arrays.asList(items).indexOf(null);
        if (slot >= 0) {
            items[slot] = item;
        }
    }

    public String toString() {
        String s = title;
        for (int i = 0; i < items.length; i++) {
            s += items[i] != null ? " | " + i + ": " + items[i] : "";
        }
        return s;
    }
}
