/*
 * Adds two death-screen behaviours: wheel scrolling feeds the zoom that GameRendererMixin applies
 * each frame, and holding Left Alt hides the screen's widgets so the view is unobstructed. The
 * widget list comes through WMDIScreen, which ScreenMixin adds to Screen, and a config option can
 * skip the screen's own background.
 */
package mileza.watchmedead.mixin;

import mileza.watchmedead.config.ModConfigs;
import mileza.watchmedead.interfaces.WMDIScreen;
import mileza.watchmedead.setup.ModSetup;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeathScreen.class)
public abstract class DeathScreenMixin extends Screen {
    /**
     * Extending Screen needs a constructor calling super(title); it exists so the mixin compiles.
     */
    protected DeathScreenMixin(Component title) { super(title); }

    // A wheel turn on the death screen zooms.
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scroll only accumulates here; GameRendererMixin turns it into a FOV change on its next
        // update and resets it to zero.
        ModSetup.accumulatedScroll += scrollY;
        // Returning true reports the wheel event as handled.
        return true;
    }

    @Inject(method = "extractBackground", at = @At("HEAD"), cancellable = true)
    public void onExtractBackgroundWMD(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getWindow() == null) return;
        Window mcWindow = mc.getWindow();
        // Left Alt is the same key GameRendererMixin uses to enter free look.
        boolean isAltPressed = InputConstants.isKeyDown(mcWindow, InputConstants.KEY_LALT);
        // Hide the death screen widgets while Alt is held
        if (((WMDIScreen) this).WMDrenderables() != null) {
            for (Renderable renderable : ((WMDIScreen) this).WMDrenderables()) {
                // Visibility is recomputed on every call, so releasing Alt brings the widgets
                // back.
                if (renderable instanceof AbstractWidget widget) widget.visible = !isAltPressed;
            }
        }
        if (ModConfigs.hideBackGround) ci.cancel();
    }
}
