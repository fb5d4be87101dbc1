/*
 * Encodes an S2COpenPickAuction into a Netty ByteBuf and decodes it back. The wire form is a
 * length-prefixed array of auction-type records, and each record holds a length-prefixed array of
 * items. The public serialize and unserialize entry points hand off to per-type helpers that call
 * one another down the object tree. Each *_Generic helper forwards to its *_Concretic counterpart,
 * except for the item type, where the generic helper picks a concrete subtype by a tag byte.
 * Reading must consume fields in exactly the order writing produced them, so a field added on one
 * side must be added at the same position on the other.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;

@SerializerMark(packetClass = S2COpenPickAuction.class)
public class S2COpenPickAuctionSerializer implements ISerializer<S2COpenPickAuction> {

    public void serialize(S2COpenPickAuction value, ByteBuf acc) {
        serialize_S2COpenPickAuction_Generic(value, acc);
    }

    public S2COpenPickAuction unserialize(ByteBuf buf) {
        return unserialize_S2COpenPickAuction_Generic(buf);
    }

    /**
     * Writes an int count followed by each string through the string helper; the array must be
     * non-null because its length is read first.
     */
    void serialize_ArrayString_Generic(String[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (String e : value) {
            serialize_String_Generic(e, acc);
        }
    }

    /**
     * Reads the int count that precedes every array and rejects it if it is negative or larger
     * than the bytes still readable. For example, a corrupt count of 1000 with only 12 bytes left
     * throws here instead of allocating a huge array.
     */
    private static int readArraySize(ByteBuf buf) {
        int size = buf.readInt();
        if (size < 0 || size > buf.readableBytes()) {
            throw new IllegalStateException("Invalid array size: " + size);
        }
        return size;
    }

    String[] unserialize_ArrayString_Generic(ByteBuf buf) {
        int size = readArraySize(buf);
        String[] value = new String[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_String_Generic(buf);
        }
        return value;
    }

    void serialize_AuctionTypeData_Generic(AuctionTypeData value, ByteBuf acc) {
        serialize_AuctionTypeData_Concretic(value, acc);
    }

    AuctionTypeData unserialize_AuctionTypeData_Generic(ByteBuf buf) {
        return unserialize_AuctionTypeData_Concretic(buf);
    }

    /**
     * Wire order for one record is timeStart as a long, the items array, purchased, ended,
     * currency and price. The constructor call in the matching unserialize method depends on this
     * exact sequence.
     */
    void serialize_AuctionTypeData_Concretic(AuctionTypeData value, ByteBuf acc) {
        serialize_Long_Generic(value.getTimeStart(), acc);
        serialize_ArrayAuctionItem_Generic(value.getItems(), acc);
        serialize_Boolean_Generic(value.isPurchased(), acc);
        serialize_Boolean_Generic(value.isEnded(), acc);
        serialize_String_Generic(value.getCurrency(), acc);
        serialize_Int_Generic(value.getPrice(), acc);
    }

    AuctionTypeData unserialize_AuctionTypeData_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so these reads run in the write
        // order above. The constructor's parameter order must match that sequence; if the two
        // booleans were reordered, they would swap without any error.
        return new AuctionTypeData(unserialize_Long_Generic(buf), unserialize_ArrayAuctionItem_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_String_Generic(buf), unserialize_Int_Generic(buf));
    }

    /**
     * An empty array is written as the int 0 and nothing else, and the reader then returns a
     * zero-length array.
     */
    void serialize_ArrayAuctionTypeData_Generic(AuctionTypeData[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (AuctionTypeData e : value) {
            serialize_AuctionTypeData_Generic(e, acc);
        }
    }

    AuctionTypeData[] unserialize_ArrayAuctionTypeData_Generic(ByteBuf buf) {
        int size = readArraySize(buf);
        AuctionTypeData[] value = new AuctionTypeData[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_AuctionTypeData_Generic(buf);
        }
        return value;
    }

    /**
     * Prefixes each item with a tag byte, 0 for AuctionItemCommand and 1 for AuctionItemStack, so
     * the reader can choose the subtype. Any other implementation throws. A null item fails both
     * instanceof tests and then throws NullPointerException from value.getClass().
     */
    void serialize_AuctionItem_Generic(AuctionItem value, ByteBuf acc) {
        if (value instanceof AuctionItemCommand) {
            acc.writeByte(0);
            serialize_AuctionItemCommand_Concretic((AuctionItemCommand) value, acc);
        } else if (value instanceof AuctionItemStack) {
            acc.writeByte(1);
            serialize_AuctionItemStack_Concretic((AuctionItemStack) value, acc);
        } else {
            throw new IllegalStateException("Unexpected implementation of su.ixneren.auction.common.auction.data.item.AuctionItem: " + value.getClass().getName());
        }
    }

    AuctionItem unserialize_AuctionItem_Generic(ByteBuf buf) {
        // The tag must stay paired with the indexes written above. An unknown value, such as 2
        // from a peer that knows an extra subtype, throws instead of misreading the fields that
        // follow.
        byte concreteIndex = buf.readByte();
        if (concreteIndex == 0){
            return unserialize_AuctionItemCommand_Concretic(buf);
        } else if (concreteIndex == 1){
            return unserialize_AuctionItemStack_Concretic(buf);
        } else {
            throw new IllegalStateException("Unexpected implementation of su.ixneren.auction.common.auction.data.item.AuctionItem: concreteIndex = " + concreteIndex);
        }
    }

    void serialize_AuctionItemCommand_Generic(AuctionItemCommand value, ByteBuf acc) {
        serialize_AuctionItemCommand_Concretic(value, acc);
    }

    AuctionItemCommand unserialize_AuctionItemCommand_Generic(ByteBuf buf) {
        return unserialize_AuctionItemCommand_Concretic(buf);
    }

    /**
     * Command layout is id, name, description lines, command, amount, icon and badgeColor; the
     * decoder below assigns them in the same sequence.
     */
    void serialize_AuctionItemCommand_Concretic(AuctionItemCommand value, ByteBuf acc) {
        serialize_String_Generic(value.id, acc);
        serialize_String_Generic(value.name, acc);
        serialize_ArrayString_Generic(value.description, acc);
        serialize_String_Generic(value.command, acc);
        serialize_Int_Generic(value.amount, acc);
        serialize_String_Generic(value.icon, acc);
        serialize_String_Generic(value.badgeColor, acc);
    }

    AuctionItemCommand unserialize_AuctionItemCommand_Concretic(ByteBuf buf) {
        // Builds the object with the no-arg constructor and then assigns fields directly, so the
        // order of these statements is the wire order.
        AuctionItemCommand value = new AuctionItemCommand();
        value.id = unserialize_String_Generic(buf);
        value.name = unserialize_String_Generic(buf);
        value.description = unserialize_ArrayString_Generic(buf);
        value.command = unserialize_String_Generic(buf);
        value.amount = unserialize_Int_Generic(buf);
        value.icon = unserialize_String_Generic(buf);
        value.badgeColor = unserialize_String_Generic(buf);
        return value;
    }

    void serialize_AuctionItemStack_Generic(AuctionItemStack value, ByteBuf acc) {
        serialize_AuctionItemStack_Concretic(value, acc);
    }

    AuctionItemStack unserialize_AuctionItemStack_Generic(ByteBuf buf) {
        return unserialize_AuctionItemStack_Concretic(buf);
    }

    /**
     * Stack layout is id, amount, nbt as a string, description and badgeColor. This differs from
     * the command layout, and only the tag byte tells the reader which layout follows.
     */
    void serialize_AuctionItemStack_Concretic(AuctionItemStack value, ByteBuf acc) {
        serialize_String_Generic(value.id, acc);
        serialize_Int_Generic(value.amount, acc);
        serialize_String_Generic(value.nbt, acc);
        serialize_ArrayString_Generic(value.description, acc);
        serialize_String_Generic(value.badgeColor, acc);
    }

    AuctionItemStack unserialize_AuctionItemStack_Concretic(ByteBuf buf) {
        AuctionItemStack value = new AuctionItemStack();
        value.id = unserialize_String_Generic(buf);
        value.amount = unserialize_Int_Generic(buf);
        value.nbt = unserialize_String_Generic(buf);
        value.description = unserialize_ArrayString_Generic(buf);
        value.badgeColor = unserialize_String_Generic(buf);
        return value;
    }

    void serialize_ArrayAuctionItem_Generic(AuctionItem[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (AuctionItem e : value) {
            serialize_AuctionItem_Generic(e, acc);
        }
    }

    /**
     * Every element starts with its own tag byte, so command and stack items can be mixed freely
     * in one array.
     */
    AuctionItem[] unserialize_ArrayAuctionItem_Generic(ByteBuf buf) {
        int size = readArraySize(buf);
        AuctionItem[] value = new AuctionItem[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_AuctionItem_Generic(buf);
        }
        return value;
    }

    void serialize_S2COpenPickAuction_Generic(S2COpenPickAuction value, ByteBuf acc) {
        serialize_S2COpenPickAuction_Concretic(value, acc);
    }

    S2COpenPickAuction unserialize_S2COpenPickAuction_Generic(ByteBuf buf) {
        return unserialize_S2COpenPickAuction_Concretic(buf);
    }

    /**
     * The packet body is only the array of auction-type records; no other header precedes its
     * count.
     */
    void serialize_S2COpenPickAuction_Concretic(S2COpenPickAuction value, ByteBuf acc) {
        serialize_ArrayAuctionTypeData_Generic(value.getData(), acc);
    }

    S2COpenPickAuction unserialize_S2COpenPickAuction_Concretic(ByteBuf buf) {
        return new S2COpenPickAuction(unserialize_ArrayAuctionTypeData_Generic(buf));
    }

}
