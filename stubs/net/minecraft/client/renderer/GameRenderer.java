// Stand-in for the game's renderer: the per-frame update and the field of view.
package net.minecraft.client.renderer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;

public class GameRenderer {
    public void update(DeltaTracker deltaTracker, boolean renderLevel) { }

    public float getFov() { return Minecraft.getInstance().options.fov().get(); }
}
