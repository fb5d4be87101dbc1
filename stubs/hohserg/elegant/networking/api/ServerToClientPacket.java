// Stand-in for ElegantNetworking's ServerToClientPacket: a packet the server sends to the client,
// handled on the client by onReceive.
package hohserg.elegant.networking.api;

import net.minecraft.client.Minecraft;

public interface ServerToClientPacket extends IByteBufSerializable {

    void onReceive(Minecraft mc);

}
