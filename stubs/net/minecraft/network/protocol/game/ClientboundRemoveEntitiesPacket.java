// Stand-in for the server's packet that removes entities.
package net.minecraft.network.protocol.game;

import java.util.List;

public class ClientboundRemoveEntitiesPacket {
    private final List<Integer> entityIds;

    public ClientboundRemoveEntitiesPacket(List<Integer> entityIds) { this.entityIds = entityIds; }

    public List<Integer> getEntityIds() { return entityIds; }
}
