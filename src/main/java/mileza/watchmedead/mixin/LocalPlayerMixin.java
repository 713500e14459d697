/*
 * Applies the entity removals that ClientPacketListenerMixin deferred while the player was dead,
 * at the start of the first local player tick after respawn.
 */
package mileza.watchmedead.mixin;

import mileza.watchmedead.config.ModConfigs;
import mileza.watchmedead.setup.ModSetup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void onPlayerTickHeadWMD(CallbackInfo ci) {
        // With hiding enabled, removals were never deferred, so there is nothing to apply.
        if (ModConfigs.hideEntitiesAfterDeath) return;
        Minecraft mc = Minecraft.getInstance();

        // Removal waits until the player is alive, the death screen is closed and a level exists
        // to remove from.
        if (mc.player != null && mc.player.isAlive() && !(mc.screen instanceof DeathScreen) && mc.level != null) {

            // Apply the removals that were deferred while the player was dead
            if (!ModSetup.pendingRemovals.isEmpty()) {
                for (Integer entityId : ModSetup.pendingRemovals) {
                    mc.level.removeEntity(entityId, Entity.RemovalReason.KILLED);
                }
                // Clearing afterwards keeps the IDs from being removed again on later ticks.
                ModSetup.pendingRemovals.clear();
            }
        }
    }
}
