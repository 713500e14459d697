// Stand-in for the game's options: the defaults of those the mod reads.
package net.minecraft.client;

public class Options {
    /**
     * Fixed defaults; the game returns the player's chosen values.
     */
    public OptionInstance<Integer> fov() { return new OptionInstance<>(70); }

    public OptionInstance<Double> sensitivity() { return new OptionInstance<>(0.5); }

    public OptionInstance<Boolean> invertMouseY() { return new OptionInstance<>(false); }
}
