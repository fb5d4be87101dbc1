/*
 * Defines a server-to-client packet that carries another packet's class name and its serialized
 * bytes, so the client can rebuild that inner packet and run its handler.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.ISerializerBase;
import hohserg.elegant.networking.impl.Registry;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import lombok.Value;

import net.minecraft.client.Minecraft;

@ElegantPacket
@Value
public class S2CProcessPacket implements ServerToClientPacket {

    String className;
    byte[] bytes;

    // Restores the wrapped packet via the serializer registered for its class name and handles it
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onReceive(Minecraft mc) {
        ISerializerBase serializer = Registry.getSerializer(className);
        // Copying into a buffer sized to the payload lets the inner serializer read from its
        // start.
        ByteBuf byteBuf = Unpooled.buffer(bytes.length);
        byteBuf.writeBytes(bytes);

        // Throws ClassCastException if the decoded object is not a ServerToClientPacket.
        ServerToClientPacket packet = (ServerToClientPacket) serializer.unserialize(byteBuf);
        packet.onReceive(mc);
    }

}
