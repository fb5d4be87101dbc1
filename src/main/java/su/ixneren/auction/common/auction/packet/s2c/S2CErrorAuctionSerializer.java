/*
 * Turns an S2CErrorAuction into bytes and back, and the message string is its only content. Each
 * interface method passes through a Generic wrapper to a Concretic method, which does the field
 * work. The serialize and unserialize sides are a pair and must stay in step.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CErrorAuction.class)
public class S2CErrorAuctionSerializer implements ISerializer<S2CErrorAuction> {
    @Override
    public void serialize(S2CErrorAuction value, ByteBuf acc) {
        serialize_S2CErrorAuction_Generic(value, acc);
    }

    @Override
    public S2CErrorAuction unserialize(ByteBuf buf) {
        return unserialize_S2CErrorAuction_Generic(buf);
    }

    void serialize_S2CErrorAuction_Generic(S2CErrorAuction value, ByteBuf acc) {
        serialize_S2CErrorAuction_Concretic(value, acc);
    }

    S2CErrorAuction unserialize_S2CErrorAuction_Generic(ByteBuf buf) {
        return unserialize_S2CErrorAuction_Concretic(buf);
    }

    void serialize_S2CErrorAuction_Concretic(S2CErrorAuction value, ByteBuf acc) {
        serialize_String_Generic(value.getMessage(), acc);
    }

    /**
     * The single read here matches the single string written above, so a decoded packet holds just
     * the message.
     */
    S2CErrorAuction unserialize_S2CErrorAuction_Concretic(ByteBuf buf) {
        return new S2CErrorAuction(unserialize_String_Generic(buf));
    }
}
