// Stand-in for the connection ElegantNetworking sends over and for the game server's end of it
// (a plain stand-in, not the library's own code): every packet crosses as the bytes its
// registered serializer writes, and is rebuilt from them on the other end.
package hohserg.elegant.networking.impl;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import su.ixneren.auction.common.auction.packet.s2c.S2CProcessPacket;

public final class Network {

    /** The packets the server end has read back, in the order they were sent. */
    private static final List<Object> received = new ArrayList<>();

    private Network() {}

    /**
     * The client's send: the packet goes out as bytes and the server end rebuilds and keeps it.
     */
    public static void sendToServer(ClientToServerPacket packet) {
        String className = packet.getClass().getName();
        Object read = fromBytes(className, toBytes(packet));
        synchronized (received) {
            received.add(read);
        }
    }

    /**
     * The packets the server end received since the last call, in order; the list is cleared.
     */
    public static List<Object> takeSent() {
        synchronized (received) {
            List<Object> taken = new ArrayList<>(received);
            received.clear();
            return taken;
        }
    }

    /**
     * The server's send: the packet goes out as bytes, the client rebuilds it and runs its handler.
     */
    public static void deliver(ServerToClientPacket packet) {
        ServerToClientPacket read = (ServerToClientPacket) fromBytes(packet.getClass().getName(), toBytes(packet));
        read.onReceive(Minecraft.func_71410_x());
    }

    /**
     * The same as deliver, with the packet's bytes carried inside an S2CProcessPacket.
     */
    public static void deliverWrapped(ServerToClientPacket packet) {
        deliver(new S2CProcessPacket(packet.getClass().getName(), toBytes(packet)));
    }

    /**
     * The bytes the packet's registered serializer writes.
     */
    @SuppressWarnings("unchecked")
    public static byte[] toBytes(Object packet) {
        ISerializerBase<Object> serializer = Registry.getSerializer(packet.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /**
     * The packet the registered serializer of className reads from the bytes. Bytes left unread
     * throw IllegalStateException.
     */
    public static Object fromBytes(String className, byte[] bytes) {
        ISerializerBase<?> serializer = Registry.getSerializer(className);
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        Object packet = serializer.unserialize(buf);
        if (buf.isReadable())
            throw new IllegalStateException(buf.readableBytes() + " bytes left unread after " + className);
        return packet;
    }

}
