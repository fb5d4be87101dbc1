/*
 * Encodes an S2COpenAuction, which holds one AuctionData, into a ByteBuf and decodes it back.
 * Encoding walks down from the packet to its auction data, then to the product and bet arrays,
 * then to each product's item and the enums, writing fields in a fixed order. Decoding reads in
 * exactly that order, so the two halves of each serialize/unserialize pair must change together.
 * Arrays carry an int length prefix, enums travel as one ordinal byte, and AuctionItem subtypes
 * carry a one-byte tag ahead of their fields.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionData.Bet;
import su.ixneren.auction.common.auction.data.AuctionData.Product;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;

@SerializerMark(packetClass = S2COpenAuction.class)
public class S2COpenAuctionSerializer implements ISerializer<S2COpenAuction> {
    @Override
    public void serialize(S2COpenAuction value, ByteBuf acc) {
        serialize_S2COpenAuction_Generic(value, acc);
    }

    @Override
    public S2COpenAuction unserialize(ByteBuf buf) {
        return unserialize_S2COpenAuction_Generic(buf);
    }

    /**
     * Writes a 4-byte count and then each string. For example, {"a","b"} becomes the int 2
     * followed by two string encodings. The array must not be null, because its length is read
     * first.
     */
    void serialize_ArrayString_Generic(String[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (String e : value) {
            serialize_String_Generic(e, acc);
        }
    }

    /**
     * Allocates an array of exactly the count read, then fills it slot by slot. A count of 0 gives
     * an empty array and reads nothing more.
     */
    String[] unserialize_ArrayString_Generic(ByteBuf buf) {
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
     * The write order is type, start time, end time, ended flag, currency, minimum raise percent,
     * products, bets. The reader below must consume the same sequence.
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
        // Constructor arguments are evaluated left to right, so each read lines up with the write
        // at the same position above. The two longs land as start, then end.
        return new AuctionData(unserialize_AuctionType_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_String_Generic(buf), unserialize_Int_Generic(buf), unserialize_ArrayProduct_Generic(buf), unserialize_ArrayBet_Generic(buf));
    }

    void serialize_Bet_Generic(Bet value, ByteBuf acc) {
        serialize_Bet_Concretic(value, acc);
    }

    Bet unserialize_Bet_Generic(ByteBuf buf) {
        return unserialize_Bet_Concretic(buf);
    }

    /**
     * A bet is written as amount, UUID, username, and the constructor below reads them in that
     * order.
     */
    void serialize_Bet_Concretic(Bet value, ByteBuf acc) {
        serialize_Long_Generic(value.getAmount(), acc);
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getUsername(), acc);
    }

    Bet unserialize_Bet_Concretic(ByteBuf buf) {
        return new Bet(unserialize_Long_Generic(buf), unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_ArrayBet_Generic(Bet[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (Bet e : value) {
            serialize_Bet_Generic(e, acc);
        }
    }

    Bet[] unserialize_ArrayBet_Generic(ByteBuf buf) {
        int size = buf.readInt();
        Bet[] value = new Bet[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_Bet_Generic(buf);
        }
        return value;
    }

    void serialize_Product_Generic(Product value, ByteBuf acc) {
        serialize_Product_Concretic(value, acc);
    }

    Product unserialize_Product_Generic(ByteBuf buf) {
        return unserialize_Product_Concretic(buf);
    }

    /**
     * A product is written as its item (tag plus fields), then the sold count, then its state
     * byte.
     */
    void serialize_Product_Concretic(Product value, ByteBuf acc) {
        serialize_AuctionItem_Generic(value.getItem(), acc);
        serialize_Int_Generic(value.getSold(), acc);
        serialize_AuctionState_Generic(value.getState(), acc);
    }

    Product unserialize_Product_Concretic(ByteBuf buf) {
        return new Product(unserialize_AuctionItem_Generic(buf), unserialize_Int_Generic(buf), unserialize_AuctionState_Generic(buf));
    }

    void serialize_ArrayProduct_Generic(Product[] value, ByteBuf acc) {
        acc.writeInt(value.length);
        for (Product e : value) {
            serialize_Product_Generic(e, acc);
        }
    }

    Product[] unserialize_ArrayProduct_Generic(ByteBuf buf) {
        int size = buf.readInt();
        Product[] value = new Product[size];
        for (int i = 0; i < size; i++) {
            value[i] = unserialize_Product_Generic(buf);
        }
        return value;
    }

    /**
     * Only the ordinal travels, as one byte, so both sides must declare the AuctionState constants
     * in the same order. Reordering or inserting a constant changes what a given byte means.
     */
    void serialize_AuctionState_Generic(AuctionState value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    AuctionState unserialize_AuctionState_Generic(ByteBuf buf) {
        // The byte read indexes values(). readByte is signed, so this round-trips ordinals 0 to
        // 127. A byte outside the constants throws ArrayIndexOutOfBoundsException.
        return AuctionState.values()[buf.readByte()];
    }

    /**
     * Uses the same one-byte ordinal scheme as AuctionState, with the same ordering rule for
     * AuctionType constants.
     */
    void serialize_AuctionType_Generic(AuctionType value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    AuctionType unserialize_AuctionType_Generic(ByteBuf buf) {
        return AuctionType.values()[buf.readByte()];
    }

    /**
     * Writes a tag byte before the subtype's fields: 0 for AuctionItemCommand, 1 for
     * AuctionItemStack. Any other implementation throws instead of writing bytes the reader could
     * not decode.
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
        // The tag picks the subtype reader. An unknown tag throws IllegalStateException after the
        // tag byte has already been consumed.
        int concreteIndex = buf.readByte();
        if (concreteIndex == 0)
            return unserialize_AuctionItemCommand_Concretic(buf);
        else if (concreteIndex == 1)
            return unserialize_AuctionItemStack_Concretic(buf);
        else
            throw new IllegalStateException("Unexpected implementation of su.ixneren.auction.common.auction.data.item.AuctionItem: concreteIndex = " + concreteIndex);
    }

    void serialize_AuctionItemCommand_Generic(AuctionItemCommand value, ByteBuf acc) {
        serialize_AuctionItemCommand_Concretic(value, acc);
    }

    AuctionItemCommand unserialize_AuctionItemCommand_Generic(ByteBuf buf) {
        return unserialize_AuctionItemCommand_Concretic(buf);
    }

    /**
     * The field order is id, name, description lines, command, amount, icon, badge color. The
     * reader below fills a fresh object in the same order.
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
        // Builds the object with the no-argument constructor and assigns fields directly, unlike
        // AuctionData and Bet, which are built through constructors.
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
     * The stack order differs from the command order: id, amount, nbt, description, badge color.
     * The reader must keep this sequence, because id, nbt and badgeColor are all strings and a
     * swap between them would go undetected.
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

    void serialize_S2COpenAuction_Generic(S2COpenAuction value, ByteBuf acc) {
        serialize_S2COpenAuction_Concretic(value, acc);
    }

    S2COpenAuction unserialize_S2COpenAuction_Generic(ByteBuf buf) {
        return unserialize_S2COpenAuction_Concretic(buf);
    }

    /**
     * The packet's only content is its AuctionData, so its encoding is exactly that of the auction
     * data.
     */
    void serialize_S2COpenAuction_Concretic(S2COpenAuction value, ByteBuf acc) {
        serialize_AuctionData_Generic(value.getData(), acc);
    }

    S2COpenAuction unserialize_S2COpenAuction_Concretic(ByteBuf buf) {
        return new S2COpenAuction(unserialize_AuctionData_Generic(buf));
    }
}
