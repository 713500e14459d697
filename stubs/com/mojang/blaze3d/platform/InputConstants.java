// Stand-in for the game's key input: a key is down while the stand-in game holds it.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    public static final int KEY_LALT = 342;
    public static final Set<Integer> HELD_KEYS = new HashSet<>();

    /**
     * Ignores the window, unlike the game, which asks GLFW for that window's key.
     */
    public static boolean isKeyDown(Window window, int key) { return HELD_KEYS.contains(key); }
}
