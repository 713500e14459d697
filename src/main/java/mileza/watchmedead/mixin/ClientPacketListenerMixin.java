/*
 * Holds back entity removals that arrive while the local player is dead, so the world keeps
 * showing those entities. The IDs go into ModSetup.pendingRemovals, which LocalPlayerMixin applies
 * after respawn and a new login clears.
 */
package mileza.watchmedead.mixin;

import mileza.watchmedead.config.ModConfigs;
import mileza.watchmedead.setup.ModSetup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin {
    // Joining a world drops the removals deferred in the last one.
    @Inject(method = "handleLogin", at = @At("HEAD"))
    private void onHandleLoginHeadWMD(ClientboundLoginPacket packet, CallbackInfo ci) {
        ModSetup.reset();
    }

    @Inject(method = "handleRemoveEntities", at = @At("HEAD"), cancellable = true)
    private void onHandleRemoveEntitiesHeadWMD(ClientboundRemoveEntitiesPacket packet, CallbackInfo ci) {
        // With hiding enabled, removal packets are handled unchanged.
        if (ModConfigs.hideEntitiesAfterDeath) return;
        Minecraft mc = Minecraft.getInstance();

        // Removals are only deferred while a player exists and is dead.
        if (mc.player == null || mc.player.isAlive()) {
            return;
        }

        // While dead, keep entities visible and remember the removals for after respawn
        if (packet.getEntityIds() != null) {
            ModSetup.pendingRemovals.addAll(packet.getEntityIds());
        }

        // Cancelling skips the game's own handling, so nothing is removed now.
        ci.cancel();
    }
}
