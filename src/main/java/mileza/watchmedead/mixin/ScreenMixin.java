/*
 * Gives Screen the WMDIScreen method by shadowing Screen's own renderables list and returning that
 * same list, which DeathScreenMixin reads to toggle widget visibility.
 */
package mileza.watchmedead.mixin;

import mileza.watchmedead.interfaces.WMDIScreen;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Screen.class)
public class ScreenMixin implements WMDIScreen {

    @Shadow
    @Final
    List<Renderable> renderables;

    @Override
    public List<Renderable> WMDrenderables() {return this.renderables;}
}
