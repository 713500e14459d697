// Stand-in for the game's mouse: the cursor position, its grab, and wheel turns handed to the open screen.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.client.gui.screens.Screen;

public class MouseHandler {
    private double xpos;
    private double ypos;
    private boolean mouseGrabbed;

    public void onMove(double x, double y) {
        xpos = x;
        ypos = y;
    }

    public void onScroll(double amount) {
        Screen screen = Minecraft.getInstance().screen;
        // Raw cursor position; the game scales it to the GUI.
        if (screen != null) screen.mouseScrolled(xpos, ypos, 0.0, amount);
    }

    // Locked while no screen is open.
    public void grabMouse(boolean grab) {
        mouseGrabbed = grab;
        glfwSetInputMode(Minecraft.getInstance().getWindow().handle(), GLFW_CURSOR, grab ? GLFW_CURSOR_DISABLED : GLFW_CURSOR_NORMAL);
    }

    public boolean isMouseGrabbed() { return mouseGrabbed; }

    public double xpos() { return xpos; }

    public double ypos() { return ypos; }
}
