/*
 * Encodes C2SOpenAuction on a Netty ByteBuf as one byte holding its AuctionType ordinal. It goes
 * through the same Generic-to-Concretic delegation used by the other serializers here.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionType;

@SerializerMark(packetClass = C2SOpenAuction.class)
public class C2SOpenAuctionSerializer implements ISerializer<C2SOpenAuction> {

    @Override
    public void serialize(C2SOpenAuction value, ByteBuf acc) {
        serialize_C2SOpenAuction_Generic(value, acc);
    }

    @Override
    public C2SOpenAuction unserialize(ByteBuf buf) {
        return unserialize_C2SOpenAuction_Generic(buf);
    }

    void serialize_AuctionType_Generic(AuctionType value, ByteBuf acc) {
        // Because the ordinal travels, reordering AuctionType constants changes the meaning of
        // bytes already sent.
        acc.writeByte(value.ordinal());
    }

    AuctionType unserialize_AuctionType_Generic(ByteBuf buf) {
        // The byte is signed, so only ordinals 0 to 127 survive; any value outside values() throws
        // ArrayIndexOutOfBoundsException.
        return AuctionType.values()[buf.readByte()];
    }

    void serialize_C2SOpenAuction_Generic(C2SOpenAuction value, ByteBuf acc) {
        serialize_C2SOpenAuction_Concretic(value, acc);
    }

    C2SOpenAuction unserialize_C2SOpenAuction_Generic(ByteBuf buf) {
        return unserialize_C2SOpenAuction_Concretic(buf);
    }

    void serialize_C2SOpenAuction_Concretic(C2SOpenAuction value, ByteBuf acc) {
        serialize_AuctionType_Generic(value.getType(), acc);
    }

    C2SOpenAuction unserialize_C2SOpenAuction_Concretic(ByteBuf buf) {
        // A single byte is read, matching the one written by serialize_C2SOpenAuction_Concretic.
        return new C2SOpenAuction(unserialize_AuctionType_Generic(buf));
    }
}
