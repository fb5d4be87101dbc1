/*
 * Writes and reads C2SAuctionBet on a Netty ByteBuf: serialize and unserialize pass through the
 * Generic methods to the Concretic ones, which handle the fields in a fixed order. The enum goes
 * out as its ordinal in one byte, while the string and both longs use the shared String and Long
 * helpers.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionType;

@SerializerMark(packetClass = C2SAuctionBet.class)
public class C2SAuctionBetSerializer implements ISerializer<C2SAuctionBet> {

    @Override
    public void serialize(C2SAuctionBet value, ByteBuf acc) {
        serialize_C2SAuctionBet_Generic(value, acc);
    }

    @Override
    public C2SAuctionBet unserialize(ByteBuf buf) {
        return unserialize_C2SAuctionBet_Generic(buf);
    }

    void serialize_AuctionType_Generic(AuctionType value, ByteBuf acc) {
        // The wire value is the ordinal, so reordering or inserting AuctionType constants changes
        // what already-encoded bytes mean.
        acc.writeByte(value.ordinal());
    }

    AuctionType unserialize_AuctionType_Generic(ByteBuf buf) {
        // readByte is signed, so only ordinals 0 to 127 read back; any byte outside values()
        // throws ArrayIndexOutOfBoundsException.
        return AuctionType.values()[buf.readByte()];
    }

    void serialize_C2SAuctionBet_Generic(C2SAuctionBet value, ByteBuf acc) {
        serialize_C2SAuctionBet_Concretic(value, acc);
    }

    C2SAuctionBet unserialize_C2SAuctionBet_Generic(ByteBuf buf) {
        return unserialize_C2SAuctionBet_Concretic(buf);
    }

    void serialize_C2SAuctionBet_Concretic(C2SAuctionBet value, ByteBuf acc) {
        // Write order is type, identifier, lastBet, newBet, and it must match the reads in
        // unserialize_C2SAuctionBet_Concretic.
        serialize_AuctionType_Generic(value.getType(), acc);
        serialize_String_Generic(value.getItemIdentifier(), acc);
        serialize_Long_Generic(value.getLastBet(), acc);
        serialize_Long_Generic(value.getNewBet(), acc);
    }

    C2SAuctionBet unserialize_C2SAuctionBet_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the reads consume the buffer in
        // written order; swapping the two long reads would swap lastBet and newBet.
        return new C2SAuctionBet(unserialize_AuctionType_Generic(buf), unserialize_String_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf));
    }
}
