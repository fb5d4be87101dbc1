/*
 * Writes an S2CSyncTime as two longs, localTime then serverTime, and reads them back in the same
 * order; like the auction serializer, its public methods go through Generic methods to Concretic
 * ones.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = S2CSyncTime.class
)
public class S2CSyncTimeSerializer implements ISerializer<S2CSyncTime>{
    @Override
    public void serialize(S2CSyncTime value, ByteBuf acc) {
        serialize_S2CSyncTime_Generic(value, acc);
    }

    @Override
    public S2CSyncTime unserialize(ByteBuf buf) {
        return unserialize_S2CSyncTime_Generic(buf);
    }

    void serialize_S2CSyncTime_Generic(S2CSyncTime value, ByteBuf acc) {
        serialize_S2CSyncTime_Concretic(value, acc);
    }

    S2CSyncTime unserialize_S2CSyncTime_Generic(ByteBuf buf) {
        return unserialize_S2CSyncTime_Concretic(buf);
    }

    void serialize_S2CSyncTime_Concretic(S2CSyncTime value, ByteBuf acc) {
        serialize_Long_Generic(value.getLocalTime(), acc);
        serialize_Long_Generic(value.getServerTime(), acc);
    }

    S2CSyncTime unserialize_S2CSyncTime_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation makes the first long read become localTime, matching
        // the write order; swapping the arguments would silently swap the two times.
        return new S2CSyncTime(unserialize_Long_Generic(buf), unserialize_Long_Generic(buf));
    }
}
