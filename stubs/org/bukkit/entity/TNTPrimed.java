// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.*;

public class TNTPrimed implements Entity {
    private final Location location;
    private Vector velocity;
    /**
     * Starts at 0 in this stub, where Bukkit's primed TNT defaults to an 80-tick fuse.
     */
    private int fuseTicks;

    public TNTPrimed(Location location) { this.location = location; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void setFuseTicks(int fuseTicks) { this.fuseTicks = fuseTicks; }

    public String toString() {
        return "TNT at " + location + " fuse " + fuseTicks + " velocity " + velocity;
    }
}
