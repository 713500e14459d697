/*
 * Drives the death-screen camera once per frame: it eases a zoom toward a scroll-set target, turns
 * the player with smoothed mouse motion while Left Alt is held, and otherwise slowly auto-rotates.
 * The zoom lives in ModSetup.targetFov and renderFov, where -1 means no zoom, and getFov returns
 * renderFov while it is set. Leaving the death screen restores the cursor and puts every value
 * back to its sentinel.
 */
package mileza.watchmedead.mixin;

import mileza.watchmedead.config.ModConfigs;
import mileza.watchmedead.setup.ModSetup;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    /**
     * -1 marks no recorded position, so the first Alt-held frame only records one.
     */
    @Unique private double lastMouseX = -1.0;
    @Unique private double lastMouseY = -1.0;
    @Unique private boolean wasAltPressed = false;

    /**
     * Eased rotation per frame, carried across frames while Alt is held.
     */
    @Unique private double smoothVelocityX = 0.0;
    @Unique private double smoothVelocityY = 0.0;

    // While a zoom is set, the eased renderFov is the game's field of view.
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void onGetFovReturnWMD(CallbackInfoReturnable<Float> cir) {
        if (ModSetup.renderFov != -1.0) cir.setReturnValue((float) ModSetup.renderFov);
    }

    @Inject(method = "update", at = @At("HEAD"))
    private void onRenderFrameUpdateHeadWMD(DeltaTracker deltaTracker, boolean renderLevel, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.screen != null && (mc.screen instanceof DeathScreen) && mc.player != null) {
            Window mcWindow = mc.getWindow();
            MouseHandler mouse = mc.mouseHandler;
            boolean isAltPressed = InputConstants.isKeyDown(mcWindow, InputConstants.KEY_LALT);
            long rawWindowHandle = mcWindow.handle();

            // The first death-screen frame starts the zoom at the player's configured FOV, so the
            // view does not jump.
            if (ModSetup.targetFov == -1.0) {
                ModSetup.targetFov = mc.options.fov().get();
                ModSetup.renderFov = ModSetup.targetFov;
            }

            // On Alt press the cursor is captured and its position recorded; returning skips the
            // rest of this frame so the first delta is measured from here.
            if (isAltPressed && !wasAltPressed) {
                GLFW.glfwSetInputMode(rawWindowHandle, GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_DISABLED);
                wasAltPressed = true;
                lastMouseX = mouse.xpos();
                lastMouseY = mouse.ypos();
                smoothVelocityX = 0.0;
                smoothVelocityY = 0.0;
                return;

            } else if (!isAltPressed && wasAltPressed) {
                GLFW.glfwSetInputMode(rawWindowHandle, GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_NORMAL);
                wasAltPressed = false;
                lastMouseX = -1.0;
                lastMouseY = -1.0;
                smoothVelocityX = 0.0;
                smoothVelocityY = 0.0;
            }

            double scrollDelta = ModSetup.accumulatedScroll;
            if (Math.abs(scrollDelta) > 0.001) {
                // Zoom steps shrink with the FOV: at 70 the multiplier is 3.85, so one notch of +1
                // takes targetFov to 66.15; below about 3.6 the 0.2 floor applies.
                double dynamicScrollMultiplier = 5.5 * (ModSetup.targetFov / 100.0);
                if (dynamicScrollMultiplier < 0.2) dynamicScrollMultiplier = 0.2;

                ModSetup.targetFov -= scrollDelta * dynamicScrollMultiplier;
                ModSetup.targetFov = Mth.clamp(ModSetup.targetFov, 0.1, 110.0);

                // The scroll is consumed so it is applied once.
                ModSetup.accumulatedScroll = 0.0;
            }

            float partialTicks = deltaTracker.getGameTimeDeltaTicks();

            // Each frame renderFov closes the fraction zoomSmoothness times the tick delta of its
            // gap; with 0.5 and a delta of 1, 70 toward 60 gives 65.
            double currentFrameLerpSpeed = ModConfigs.zoomSmoothness * partialTicks;
            if (Math.abs(ModSetup.renderFov - ModSetup.targetFov) > 0.001) {
                ModSetup.renderFov += (ModSetup.targetFov - ModSetup.renderFov) * currentFrameLerpSpeed;
                ModSetup.renderFov = Mth.clamp(ModSetup.renderFov, 0.1, 110.0);
            }

            // Mouse and auto-rotate turns scale with the zoom, so at renderFov 30 they run at 0.3
            // speed; the 0.05 floor keeps them from stopping.
            double zoomRatio = ModSetup.renderFov / 100.0;
            if (zoomRatio < 0.05) zoomRatio = 0.05;

            if (isAltPressed) {
                if (lastMouseX == -1.0 || lastMouseY == -1.0) {
                    lastMouseX = mouse.xpos();
                    lastMouseY = mouse.ypos();
                    return;
                }

                double currentX = mouse.xpos();
                double currentY = mouse.ypos();

                double dx = currentX - lastMouseX;
                double dy = currentY - lastMouseY;

                // Cubic sensitivity curve: a sensitivity of 0.5 gives 0.5, cubed and times 8, a
                // modifier of 1.0.
                double sensitivity = (mc.options.sensitivity().get() * 0.6F) + 0.2F;
                double modifier = sensitivity * sensitivity * sensitivity * 8.0;

                double finalDx = dx * modifier * zoomRatio;
                double finalDy = dy * modifier * zoomRatio;

                if (mc.options.invertMouseY().get()) finalDy = -finalDy;

                // Velocity eases toward the new delta, is applied, then decays to 65% per tick, so
                // motion glides out after the mouse stops.
                double currentRotWeight = ModConfigs.smoothWeight * partialTicks;
                smoothVelocityX += (finalDx - smoothVelocityX) * currentRotWeight;
                smoothVelocityY += (finalDy - smoothVelocityY) * currentRotWeight;

                mc.player.turn(smoothVelocityX, smoothVelocityY);

                smoothVelocityX *= Math.pow(0.65, partialTicks);
                smoothVelocityY *= Math.pow(0.65, partialTicks);

                lastMouseX = currentX;
                lastMouseY = currentY;
            }
            else if (Math.abs(ModConfigs.autoRotateSpeed) > 0.0001) {

                // Auto-rotation turns yaw only, at the configured speed per tick scaled by the
                // zoom.
                double scaledAutoPanSpeed = ModConfigs.autoRotateSpeed * partialTicks * zoomRatio;
                mc.player.turn(scaledAutoPanSpeed, 0.0);
            }

        } else {
            // Runs once after leaving the death screen or losing the player: the cursor mode
            // follows whether the game has the mouse grabbed, and the -1 FOVs let getFov fall back
            // to the game's value.
            if (wasAltPressed || ModSetup.targetFov != -1.0) {
                Window mcWindow = mc.getWindow();
                GLFW.glfwSetInputMode(mcWindow.handle(), GLFW.GLFW_CURSOR,
                        mc.mouseHandler.isMouseGrabbed() ? GLFW.GLFW_CURSOR_DISABLED : GLFW.GLFW_CURSOR_NORMAL);
                wasAltPressed = false;
                lastMouseX = -1.0;
                lastMouseY = -1.0;
                smoothVelocityX = 0.0;
                smoothVelocityY = 0.0;
                ModSetup.targetFov = -1.0;
                ModSetup.renderFov = -1.0;
                ModSetup.accumulatedScroll = 0.0;
            }
        }
    }
}
