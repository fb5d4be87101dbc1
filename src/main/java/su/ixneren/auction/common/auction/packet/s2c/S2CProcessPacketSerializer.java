/*
 * Encodes an S2CProcessPacket as its class name string, followed by an int length and then the
 * payload bytes one at a time, and decodes the same layout back into a new packet. The helper
 * chain mirrors the other serializers here: each generic method forwards to its concrete one.
 * Decoding reads the name before the bytes, in the order they were written.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CProcessPacket.class)
public class S2CProcessPacketSerializer implements ISerializer<S2CProcessPacket> {

    public void serialize(S2CProcessPacket value, ByteBuf acc) {
        serialize_S2CProcessPacket_Generic(value, acc);
    }

    public S2CProcessPacket unserialize(ByteBuf buf) {
        return unserialize_S2CProcessPacket_Generic(buf);
    }

    /**
     * Writes the int length before the bytes; a zero-length payload is written as just the int 0.
     */
    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (byte e : value) {
            serialize_Byte_Generic(e, acc);
        }
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        // Each payload byte takes exactly one byte in the buffer, so on valid input the size never
        // exceeds the readable count. For example, a declared size of 10 with 4 bytes left throws
        // before anything is allocated.
        int size = buf.readInt();
        if (size < 0 || size > buf.readableBytes()) {
            throw new IllegalStateException("Invalid array size: " + size);
        }
        byte[] value = new byte[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_Byte_Generic(buf);
        }
        return value;
    }

    void serialize_S2CProcessPacket_Generic(S2CProcessPacket value, ByteBuf acc) {
        serialize_S2CProcessPacket_Concretic(value, acc);
    }

    S2CProcessPacket unserialize_S2CProcessPacket_Generic(ByteBuf buf) {
        return unserialize_S2CProcessPacket_Concretic(buf);
    }

    void serialize_S2CProcessPacket_Concretic(S2CProcessPacket value, ByteBuf acc) {
        serialize_String_Generic(value.getClassName(), acc);
        serialize_ArrayByte_Generic(value.getBytes(), acc);
    }

    S2CProcessPacket unserialize_S2CProcessPacket_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the class name is read before the byte array,
        // matching the write order.
        return new S2CProcessPacket(unserialize_String_Generic(buf), unserialize_ArrayByte_Generic(buf));
    }

}
