/*
 * Turns an S2SSyncAuction into bytes and back for the networking library. Each public entry point
 * passes through a generic method to a concrete one, which writes the auction type and then the
 * data array. Unserializing must read the fields in that same order.
 */
package su.ixneren.auction.common.auction.packet.s2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionType;

@SerializerMark(
    packetClass = S2SSyncAuction.class
)
public class S2SSyncAuctionSerializer implements ISerializer<S2SSyncAuction> {

    @Override
    public void serialize(S2SSyncAuction value, ByteBuf acc) {
        serialize_S2SSyncAuction_Generic(value, acc);
    }

    @Override
    public S2SSyncAuction unserialize(ByteBuf buf) {
        return unserialize_S2SSyncAuction_Generic(buf);
    }

    /**
     * Writes a 4-byte length prefix and then each byte, so a 3-byte array takes 7 bytes.
     */
    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (byte e : value) {
            serialize_Byte_Generic(e, acc);
        }
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // Rejects a negative length, or one larger than the bytes left in the buffer, before
        // allocating, so a bad prefix cannot reserve a huge array.
        if (size < 0 || size > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid byte array length: " + size + ", readable bytes: " + buf.readableBytes());
        }
        byte[] value = new byte[size];

        for(int i = 0; i < size; ++i) {
            value[i] = unserialize_Byte_Generic(buf);
        }

        return value;
    }

    void serialize_AuctionType_Generic(AuctionType value, ByteBuf acc) {
        // Writes the type as a single byte holding its enum ordinal, so the sender and receiver
        // must declare AuctionType constants in the same order.
        acc.writeByte(value.ordinal());
    }

    AuctionType unserialize_AuctionType_Generic(ByteBuf buf) {
        // Maps the stored byte back through values(), which makes the result depend on constant
        // order.
        return AuctionType.values()[buf.readByte()];
    }

    void serialize_S2SSyncAuction_Generic(S2SSyncAuction value, ByteBuf acc) {
        serialize_S2SSyncAuction_Concretic(value, acc);
    }

    S2SSyncAuction unserialize_S2SSyncAuction_Generic(ByteBuf buf) {
        return unserialize_S2SSyncAuction_Concretic(buf);
    }

    /**
     * The type goes first and the data second, matching the constructor call in
     * unserialize_S2SSyncAuction_Concretic.
     */
    void serialize_S2SSyncAuction_Concretic(S2SSyncAuction value, ByteBuf acc) {
        serialize_AuctionType_Generic(value.getType(), acc);
        serialize_ArrayByte_Generic(value.getData(), acc);
    }

    S2SSyncAuction unserialize_S2SSyncAuction_Concretic(ByteBuf buf) {
        return new S2SSyncAuction(unserialize_AuctionType_Generic(buf), unserialize_ArrayByte_Generic(buf));
    }
}
