// Stand-in for the game: plays one event a line from stdin and prints what the game would show.
package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.protocol.game.*;

public class Main {
    /**
     * Arguments are ignored, unlike the game's main, which parses launch options.
     */
    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        ClientPacketListener connection = new ClientPacketListener();
        GameRenderer renderer = new GameRenderer();
        connection.handleLogin(new ClientboundLoginPacket());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split("\\s+");
            switch (words[0]) {
                case "spawn" -> mc.level.entities.addAll(ids(words));
                case "remove" -> connection.handleRemoveEntities(new ClientboundRemoveEntitiesPacket(ids(words)));
                case "join" -> connection.handleLogin(new ClientboundLoginPacket());
                case "die", "respawn" -> {
                    mc.player.dead = words[0].equals("die");
                    mc.screen = mc.player.dead ? new DeathScreen() : null;
                    mc.mouseHandler.grabMouse(!mc.player.dead);
                }
                case "press" -> InputConstants.HELD_KEYS.add(Integer.valueOf(words[1]));
                case "release" -> InputConstants.HELD_KEYS.remove(Integer.valueOf(words[1]));
                case "mouse" -> mc.mouseHandler.onMove(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                case "scroll" -> mc.mouseHandler.onScroll(Double.parseDouble(words[1]));
                case "frame" -> {
                    // Every frame gets a fixed delta of one tick, whereas the game's tracker
                    // measures the time that really passed.
                    renderer.update(() -> 1f, true);
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    if (mc.screen != null) mc.screen.extract(graphics, (int) mc.mouseHandler.xpos(), (int) mc.mouseHandler.ypos(), 1f);
                    boolean disabled = glfwGetInputMode(mc.getWindow().handle(), GLFW_CURSOR) == GLFW_CURSOR_DISABLED;
                    System.out.printf("frame yaw=%.2f pitch=%.2f fov=%.2f cursor=%s drawn=%s%n",
                            mc.player.yRot, mc.player.xRot, renderer.getFov(), disabled ? "disabled" : "normal", graphics.drawn);
                }
                case "tick" -> {
                    mc.player.tick();
                    System.out.println("tick entities=" + mc.level.entities);
                }
                default -> System.out.println("unknown event: " + line);
            }
        }
    }

    private static List<Integer> ids(String[] words) { return Arrays.stream(words).skip(1).map(Integer::valueOf).toList(); }
}
