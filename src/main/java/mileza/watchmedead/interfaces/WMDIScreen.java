/*
 * Gives mixin-added code a way to read a screen's renderables list.
 */
package mileza.watchmedead.interfaces;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;

public interface WMDIScreen {
    List<Renderable> WMDrenderables();
}
