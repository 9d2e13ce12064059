// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
    final List<Entity> entities = new ArrayList<>();

    // Lit TNT is the only entity here.
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        // Any other requested type fails with ClassCastException here, where Bukkit spawns the
        // class it is asked for.
        T entity = type.cast(new TNTPrimed(location));
        entities.add(entity);
        return entity;
    }
}
