/*
 * Turns an S2CSyncAuction packet into bytes on a Netty ByteBuf and back, field by field, for the
 * elegant networking library. Each public entry point goes through a Generic method that hands off
 * to a Concretic one. The Concretic method writes the fields of one type in a fixed order and
 * recurses into nested types: the packet holds an AuctionData, which holds arrays of Product and
 * Bet, and each Product holds an AuctionItem. Arrays are written as an int count followed by their
 * elements, enums as one ordinal byte, and an AuctionItem as a tag byte that picks its subclass.
 * Each reader must consume bytes in exactly the order its writer produced them.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;

@SerializerMark(
        packetClass = S2CSyncAuction.class
)
public class S2CSyncAuctionSerializer implements ISerializer<S2CSyncAuction>{
    /**
     * Called by the networking library when the packet is sent; the whole body is written by the
     * chain that starts at the S2CSyncAuction methods at the end of the class.
     */
    @Override
    public void serialize(S2CSyncAuction value, ByteBuf acc) {
        serialize_S2CSyncAuction_Generic(value, acc);
    }

    @Override
    public S2CSyncAuction unserialize(ByteBuf buf) {
        return unserialize_S2CSyncAuction_Generic(buf);
    }

    /**
     * Writes an int count and then each string, so an array of two strings becomes the int 2
     * followed by both strings; an empty array writes only the count.
     */
    void serialize_ArrayString_Generic(String[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (String e : value) {
            serialize_String_Generic(e, acc);
        }
    }

    String[] unserialize_ArrayString_Generic(ByteBuf buf) {
        // The count read here sizes the array, and exactly that many strings are then read, which
        // keeps the buffer position aligned for the next field.
        int size = buf.readInt();
        String[] value = new String[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_String_Generic(buf);
        }
        return value;
    }

    void serialize_AuctionData_Generic(AuctionData value, ByteBuf acc) {
        serialize_AuctionData_Concretic(value, acc);
    }

    AuctionData unserialize_AuctionData_Generic(ByteBuf buf) {
        return unserialize_AuctionData_Concretic(buf);
    }

    /**
     * The field order here defines the wire layout: type byte, start and end times, the ended
     * flag, currency, the getMinPercentUpBet value, products, then bets.
     */
    void serialize_AuctionData_Concretic(AuctionData value, ByteBuf acc) {
        serialize_AuctionType_Generic(value.getType(), acc);
        serialize_Long_Generic(value.getTimeStart(), acc);
        serialize_Long_Generic(value.getTimeEnd(), acc);
        serialize_Boolean_Generic(value.isEnded(), acc);
        serialize_String_Generic(value.getCurrency(), acc);
        serialize_Int_Generic(value.getMinPercentUpBet(), acc);
        serialize_ArrayProduct_Generic(value.getProducts(), acc);
        serialize_ArrayBet_Generic(value.getBets(), acc);
    }

    AuctionData unserialize_AuctionData_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so each read lines up with the
        // matching write above; reordering either side, or the AuctionData constructor parameters,
        // would misread every later field.
        return new AuctionData(unserialize_AuctionType_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_String_Generic(buf), unserialize_Int_Generic(buf), unserialize_ArrayProduct_Generic(buf), unserialize_ArrayBet_Generic(buf));
    }

    void serialize_Bet_Generic(AuctionData.Bet value, ByteBuf acc) {
        serialize_Bet_Concretic(value, acc);
    }

    AuctionData.Bet unserialize_Bet_Generic(ByteBuf buf) {
        return unserialize_Bet_Concretic(buf);
    }

    /**
     * A bet is written as amount, then UUID, then username.
     */
    void serialize_Bet_Concretic(AuctionData.Bet value, ByteBuf acc) {
        serialize_Long_Generic(value.getAmount(), acc);
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getUsername(), acc);
    }

    AuctionData.Bet unserialize_Bet_Concretic(ByteBuf buf) {
        return new AuctionData.Bet(unserialize_Long_Generic(buf), unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    /**
     * Uses the same count-then-elements layout as the string array, and each element goes through
     * the Bet chain.
     */
    void serialize_ArrayBet_Generic(AuctionData.Bet[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (AuctionData.Bet e : value) {
            serialize_Bet_Generic(e, acc);
        }
    }

    AuctionData.Bet[] unserialize_ArrayBet_Generic(ByteBuf buf) {
        int size = buf.readInt();
        AuctionData.Bet[] value = new AuctionData.Bet[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_Bet_Generic(buf);
        }
        return value;
    }

    void serialize_Product_Generic(AuctionData.Product value, ByteBuf acc) {
        serialize_Product_Concretic(value, acc);
    }

    AuctionData.Product unserialize_Product_Generic(ByteBuf buf) {
        return unserialize_Product_Concretic(buf);
    }

    /**
     * A product is written as its item (a tag byte plus that subclass's fields), then the sold
     * count, then its state ordinal byte.
     */
    void serialize_Product_Concretic(AuctionData.Product value, ByteBuf acc) {
        serialize_AuctionItem_Generic(value.getItem(), acc);
        serialize_Int_Generic(value.getSold(), acc);
        serialize_AuctionState_Generic(value.getState(), acc);
    }

    AuctionData.Product unserialize_Product_Concretic(ByteBuf buf) {
        return new AuctionData.Product(unserialize_AuctionItem_Generic(buf), unserialize_Int_Generic(buf), unserialize_AuctionState_Generic(buf));
    }

    void serialize_ArrayProduct_Generic(AuctionData.Product[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (AuctionData.Product e : value) {
            serialize_Product_Generic(e, acc);
        }
    }

    AuctionData.Product[] unserialize_ArrayProduct_Generic(ByteBuf buf) {
        int size = buf.readInt();
        AuctionData.Product[] value = new AuctionData.Product[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_Product_Generic(buf);
        }
        return value;
    }

    /**
     * Only the ordinal is sent, so both sides need the same AuctionState constant order; writeByte
     * keeps the low 8 bits and readByte reads them back signed, so the round trip holds for
     * ordinals 0 to 127.
     */
    void serialize_AuctionState_Generic(AuctionState value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    AuctionState unserialize_AuctionState_Generic(ByteBuf buf) {
        // A byte with no matching constant makes the array index throw
        // ArrayIndexOutOfBoundsException.
        return AuctionState.values()[buf.readByte()];
    }

    void serialize_AuctionType_Generic(AuctionType value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    AuctionType unserialize_AuctionType_Generic(ByteBuf buf) {
        return AuctionType.values()[buf.readByte()];
    }

    /**
     * The tag byte records the subclass: 0 for AuctionItemCommand and 1 for AuctionItemStack; any
     * other subclass throws before anything is written for this item.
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
        // Reads the tag written above and picks the matching reader; a tag other than 0 or 1
        // throws IllegalStateException.
        byte concreteIndex = buf.readByte();
        if (concreteIndex == 0) {
            return unserialize_AuctionItemCommand_Concretic(buf);
        } else if (concreteIndex == 1) {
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
     * Command items are written as id, name, description array, command, amount, icon, then
     * badgeColor; the reader below assigns the public fields in the same order.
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
     * Stack items use a different order from command items (id, amount, nbt, description,
     * badgeColor), so the two readers are not interchangeable even though their fields overlap.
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

    void serialize_S2CSyncAuction_Generic(S2CSyncAuction value, ByteBuf acc) {
        serialize_S2CSyncAuction_Concretic(value, acc);
    }

    S2CSyncAuction unserialize_S2CSyncAuction_Generic(ByteBuf buf) {
        return unserialize_S2CSyncAuction_Concretic(buf);
    }

    /**
     * The packet starts with its own type byte, followed by the AuctionData, which begins with a
     * type byte of its own, so a type is written twice.
     */
    void serialize_S2CSyncAuction_Concretic(S2CSyncAuction value, ByteBuf acc) {
        serialize_AuctionType_Generic(value.getType(), acc);
        serialize_AuctionData_Generic(value.getData(), acc);
    }

    S2CSyncAuction unserialize_S2CSyncAuction_Concretic(ByteBuf buf) {
        return new S2CSyncAuction(unserialize_AuctionType_Generic(buf), unserialize_AuctionData_Generic(buf));
    }
}
