// Stand-in for the game's entity: why one leaves the world.
package net.minecraft.world.entity;

public class Entity {
    public enum RemovalReason { KILLED }
}
