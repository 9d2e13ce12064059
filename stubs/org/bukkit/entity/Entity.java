// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.util.*;

public interface Entity {
    void setVelocity(Vector velocity);
}
