// Stand-in for the game's death screen: two buttons over a red background.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    /**
     * Buttons are added at construction, whereas the game adds them in init.
     */
    public DeathScreen() {
        super(new Component());
        addRenderableWidget(new AbstractWidget("respawn") { });
        addRenderableWidget(new AbstractWidget("title") { });
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawn.add("red-background");
    }
}
