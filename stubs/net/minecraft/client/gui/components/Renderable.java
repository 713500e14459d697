// Stand-in for the game's drawable.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface Renderable {
    void extract(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);
}
