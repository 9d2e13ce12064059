// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only three materials exist in this stub, unlike Bukkit's full enum.
     */
    AIR, STICK, BLAZE_ROD
}
