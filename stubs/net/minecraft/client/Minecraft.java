// Stand-in for the game's client: the state that the mod reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * Made when the class loads, whereas the game sets its instance once the client is built.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public LocalPlayer player;
    public Screen screen;
    public ClientLevel level;
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
}
