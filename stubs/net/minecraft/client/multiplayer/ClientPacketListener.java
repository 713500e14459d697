// Stand-in for the game's handler of the server's packets.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.world.entity.Entity;

public class ClientPacketListener {
    public void handleLogin(ClientboundLoginPacket packet) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        mc.screen = null;
    }

    /**
     * Skips the game's hand-off of packets to the client thread.
     */
    public void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet) {
        for (int id : packet.getEntityIds()) Minecraft.getInstance().level.removeEntity(id, Entity.RemovalReason.KILLED);
    }
}
