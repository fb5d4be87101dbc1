/*
 * Encodes C2SBuyTicket on a Netty ByteBuf as a single byte, the ordinal of its AuctionType. It
 * uses the same Generic-to-Concretic delegation as the other serializers here.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionType;

@SerializerMark(packetClass = C2SBuyTicket.class)
public class C2SBuyTicketSerializer implements ISerializer<C2SBuyTicket> {

    @Override
    public void serialize(C2SBuyTicket value, ByteBuf acc) {
        serialize_C2SBuyTicket_Generic(value, acc);
    }

    @Override
    public C2SBuyTicket unserialize(ByteBuf buf) {
        return unserialize_C2SBuyTicket_Generic(buf);
    }

    void serialize_AuctionType_Generic(AuctionType value, ByteBuf acc) {
        // Because the ordinal is what travels, the AuctionType constant order must stay the same
        // on both ends.
        acc.writeByte(value.ordinal());
    }

    AuctionType unserialize_AuctionType_Generic(ByteBuf buf) {
        // The byte is signed, so ordinals above 127 would read back negative; any index outside
        // values() throws ArrayIndexOutOfBoundsException.
        return AuctionType.values()[buf.readByte()];
    }

    void serialize_C2SBuyTicket_Generic(C2SBuyTicket value, ByteBuf acc) {
        serialize_C2SBuyTicket_Concretic(value, acc);
    }

    C2SBuyTicket unserialize_C2SBuyTicket_Generic(ByteBuf buf) {
        return unserialize_C2SBuyTicket_Concretic(buf);
    }

    void serialize_C2SBuyTicket_Concretic(C2SBuyTicket value, ByteBuf acc) {
        serialize_AuctionType_Generic(value.getType(), acc);
    }

    C2SBuyTicket unserialize_C2SBuyTicket_Concretic(ByteBuf buf) {
        // Exactly one byte is read, mirroring the single write in
        // serialize_C2SBuyTicket_Concretic.
        return new C2SBuyTicket(unserialize_AuctionType_Generic(buf));
    }
}
