// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.*;

public class Location {
    public double x, y, z;
    public float yaw, pitch;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * This stub returns a new Location, whereas Bukkit's add changes this location and returns it.
     */
    public Location add(double x, double y, double z) {
        return new Location(this.x + x, this.y + y, this.z + z);
    }

    // Yaw 0 faces +z and turns towards -x; pitch 90 faces straight down.
    public Vector getDirection() {
        double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
        return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public String toString() { return new Vector(x, y, z).toString(); }
}
