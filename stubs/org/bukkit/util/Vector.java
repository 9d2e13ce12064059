// Bukkit API stand-in.
package org.bukkit.util;

import java.util.*;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns a new vector here; Bukkit's multiply changes this vector and returns it.
     */
    public Vector multiply(double m) {
        return new Vector(x * m, y * m, z * m);
    }

    public String toString() {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x + 0.0, y + 0.0, z + 0.0);
    }
}
