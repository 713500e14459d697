// Stand-in for the game's screen: its widgets, drawn after its background.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<Renderable> renderables = new ArrayList<>();

    /**
     * The title is dropped here, unlike the game's Screen, which keeps it.
     */
    protected Screen(Component title) { }

    protected void addRenderableWidget(Renderable widget) { renderables.add(widget); }

    public void extract(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, mouseX, mouseY, partialTick);
        for (Renderable renderable : renderables) renderable.extract(graphics, mouseX, mouseY, partialTick);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
}
