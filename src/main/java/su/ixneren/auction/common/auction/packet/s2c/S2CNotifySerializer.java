/*
 * Writes an S2CNotify as title, then message, then the time-life long, and reads them back in that
 * same order to rebuild the packet. Calls go from the interface methods through the Generic
 * wrappers to the Concretic pair.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CNotify.class)
public class S2CNotifySerializer implements ISerializer<S2CNotify> {
    @Override
    public void serialize(S2CNotify value, ByteBuf acc) {
        serialize_S2CNotify_Generic(value, acc);
    }

    @Override
    public S2CNotify unserialize(ByteBuf buf) {
        return unserialize_S2CNotify_Generic(buf);
    }

    void serialize_S2CNotify_Generic(S2CNotify value, ByteBuf acc) {
        serialize_S2CNotify_Concretic(value, acc);
    }

    S2CNotify unserialize_S2CNotify_Generic(ByteBuf buf) {
        return unserialize_S2CNotify_Concretic(buf);
    }

    void serialize_S2CNotify_Concretic(S2CNotify value, ByteBuf acc) {
        serialize_String_Generic(value.getTitle(), acc);
        serialize_String_Generic(value.getMessage(), acc);
        serialize_Long_Generic(value.getTimeLife(), acc);
    }

    S2CNotify unserialize_S2CNotify_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first string read becomes the
        // title and the second the message. Both are strings, so swapping the write order above
        // would silently swap them.
        return new S2CNotify(unserialize_String_Generic(buf), unserialize_String_Generic(buf), unserialize_Long_Generic(buf));
    }
}
