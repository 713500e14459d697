// Stand-in for the game's frame timing.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaTicks();
}
