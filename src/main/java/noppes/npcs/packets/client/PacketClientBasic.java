package noppes.npcs.packets.client;

/** A packet that the server sends to the client. */
public interface PacketClientBasic {
    void handle();
}
