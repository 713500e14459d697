// Stand-in for the game's client world: the ids of the entities in it.
package net.minecraft.client.multiplayer;

import java.util.Set;
import java.util.TreeSet;
import net.minecraft.world.entity.Entity;

public class ClientLevel {
    public final Set<Integer> entities = new TreeSet<>();

    public void removeEntity(int id, Entity.RemovalReason reason) { entities.remove(id); }
}
