// Stand-in for the server's packet that joins the client to a world.
package net.minecraft.network.protocol.game;

public class ClientboundLoginPacket { }
