// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.util.*;

public interface Entity {
    void setVelocity(Vector velocity);
}
