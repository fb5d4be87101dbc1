/*
 * Encodes C2SSyncTime as one long through the shared Long helper. It uses the same
 * Generic-to-Concretic delegation as the other serializers here and carries the value unchanged.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SSyncTime.class)
public class C2SSyncTimeSerializer implements ISerializer<C2SSyncTime> {

    @Override
    public void serialize(C2SSyncTime value, ByteBuf acc) {
        serialize_C2SSyncTime_Generic(value, acc);
    }

    @Override
    public C2SSyncTime unserialize(ByteBuf buf) {
        return unserialize_C2SSyncTime_Generic(buf);
    }

    void serialize_C2SSyncTime_Generic(C2SSyncTime value, ByteBuf acc) {
        serialize_C2SSyncTime_Concretic(value, acc);
    }

    C2SSyncTime unserialize_C2SSyncTime_Generic(ByteBuf buf) {
        return unserialize_C2SSyncTime_Concretic(buf);
    }

    void serialize_C2SSyncTime_Concretic(C2SSyncTime value, ByteBuf acc) {
        serialize_Long_Generic(value.getLocalTime(), acc);
    }

    C2SSyncTime unserialize_C2SSyncTime_Concretic(ByteBuf buf) {
        // Reads exactly the one long that serialize_C2SSyncTime_Concretic wrote, so both sides
        // must keep this single-field layout.
        return new C2SSyncTime(unserialize_Long_Generic(buf));
    }
}
