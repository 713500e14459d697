// Stand-in for the game's player on this client: alive or dead, and where it looks.
package net.minecraft.client.player;

import net.minecraft.util.Mth;

public class LocalPlayer {
    public float yRot;
    public float xRot;
    public boolean dead;

    public boolean isAlive() { return !dead; }

    /**
     * Empty here, unlike the game, where it runs the player's update.
     */
    public void tick() { }

    public void turn(double dx, double dy) {
        yRot += (float) (dx * 0.15);
        xRot = (float) Mth.clamp(xRot + dy * 0.15, -90.0, 90.0);
    }
}
