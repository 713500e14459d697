// Stand-in for the game's widget: drawn while visible.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractWidget implements Renderable {
    public boolean visible = true;
    private final String message;

    protected AbstractWidget(String message) { this.message = message; }

    @Override
    public void extract(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Records only the message name instead of drawing the widget.
        if (visible) graphics.drawn.add(message);
    }
}
