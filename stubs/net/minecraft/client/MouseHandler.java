// Stand-in for the game's mouse: the cursor position, and wheel turns handed to the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public void onMove(double x, double y) {
        xpos = x;
        ypos = y;
    }

    public void onScroll(double amount) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) screen.mouseScrolled(xpos, ypos, 0.0, amount);
    }

    public double xpos() { return xpos; }

    public double ypos() { return ypos; }
}
