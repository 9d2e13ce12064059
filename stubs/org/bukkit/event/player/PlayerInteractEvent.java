// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.block.*;

/**
 * Carries no item or clicked block in this stub, unlike Bukkit's event.
 */
public class PlayerInteractEvent {
    private final Player player;
    private final Action action;

    public PlayerInteractEvent(Player player, Action action) {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer() { return player; }
    public Action getAction() { return action; }
}
