// Stand-in for ElegantNetworking's ClientToServerPacket: a packet the client sends to the server.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

public interface ClientToServerPacket extends IByteBufSerializable {

    default void sendToServer() {
        Network.sendToServer(this);
    }

}
