/*
 * Encodes C2SSyncAuction as its single type byte through the shared Byte helper. Unlike the
 * AuctionType-based packets here, no values() lookup happens on read, so any byte value is
 * accepted.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SSyncAuction.class)
public class C2SSyncAuctionSerializer implements ISerializer<C2SSyncAuction> {

    @Override
    public void serialize(C2SSyncAuction value, ByteBuf acc) {
        serialize_C2SSyncAuction_Generic(value, acc);
    }

    @Override
    public C2SSyncAuction unserialize(ByteBuf buf) {
        return unserialize_C2SSyncAuction_Generic(buf);
    }

    void serialize_C2SSyncAuction_Generic(C2SSyncAuction value, ByteBuf acc) {
        serialize_C2SSyncAuction_Concretic(value, acc);
    }

    C2SSyncAuction unserialize_C2SSyncAuction_Generic(ByteBuf buf) {
        return unserialize_C2SSyncAuction_Concretic(buf);
    }

    void serialize_C2SSyncAuction_Concretic(C2SSyncAuction value, ByteBuf acc) {
        // No range check is made, so values outside the AuctionType ordinals pass through
        // unchanged.
        serialize_Byte_Generic(value.getType(), acc);
    }

    C2SSyncAuction unserialize_C2SSyncAuction_Concretic(ByteBuf buf) {
        return new C2SSyncAuction(unserialize_Byte_Generic(buf));
    }
}
