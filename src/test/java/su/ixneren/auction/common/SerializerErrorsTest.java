/*
 * Feeds hand-built and tampered bytes to Network.fromBytes and checks that each decoder rejects
 * them with a given exception instead of returning a packet. The bytes are either written field by
 * field into Netty buffers or cut and patched from good encodings at known offsets. The tests
 * therefore fix the layout they assume: 4-byte ints for counts and lengths, 8-byte longs, and one
 * byte for an item tag or enum ordinal. Bad item tags and array counts give IllegalStateException,
 * bad enum ordinals ArrayIndexOutOfBoundsException, and bad byte-array lengths
 * IndexOutOfBoundsException.
 */
package su.ixneren.auction.common;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import hohserg.elegant.networking.impl.Network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import su.ixneren.auction.Game;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.packet.c2s.C2SBuyTicket;
import su.ixneren.auction.common.auction.packet.c2s.C2SOpenAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenPickAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2CProcessPacket;
import su.ixneren.auction.common.auction.packet.s2c.S2CSyncAuction;
import su.ixneren.auction.common.auction.packet.s2s.S2SSyncAuction;

class SerializerErrorsTest {

    private static final String PICK = S2COpenPickAuction.class.getName();
    private static final String SYNC = S2CSyncAuction.class.getName();

    /**
     * buf.array() is the whole backing array, by default larger than what was written, so it is
     * cut at writerIndex.
     */
    private static byte[] bytes(ByteBuf buf) {
        return Arrays.copyOf(buf.array(), buf.writerIndex());
    }

    /**
     * Returns the thrown exception so that callers can check its message.
     */
    private static <T extends Throwable> T decodeFails(Class<T> type, String className, byte[] bytes) {
        return assertThrows(type, () -> Network.fromBytes(className, bytes));
    }

    /** Good bytes of an auction, without its last two counts (no products, no bets). */
    private static ByteBuf auctionHead(Object packet) {
        // The eight bytes cut are the two trailing 4-byte counts, both zero for an auction with no
        // products or bets; the caller appends its own count and item after the cut.
        byte[] good = Network.toBytes(packet);
        return Unpooled.buffer().writeBytes(good, 0, good.length - 8);
    }

    @Test
    void unknownItemTagIsRejected() {
        AuctionData empty = Game.auction(AuctionType.ECONOMY, 1, 2, new AuctionData.Product[0]);
        // The list is one ticket: its start time, an item count of one, and then item tag 2.
        byte[] pick = bytes(Unpooled.buffer().writeInt(1).writeLong(1).writeInt(1).writeByte(2));
        byte[] open = bytes(auctionHead(new S2COpenAuction(empty)).writeInt(1).writeByte(2));
        byte[] sync = bytes(auctionHead(new S2CSyncAuction(AuctionType.ECONOMY, empty)).writeInt(1).writeByte(-1));

        // The message echoes the rejected tag, which shows which check fired; the −1 case below
        // shows that negative tags are rejected too.
        assertTrue(decodeFails(IllegalStateException.class, PICK, pick).getMessage().contains("concreteIndex = 2"));
        assertTrue(decodeFails(IllegalStateException.class, S2COpenAuction.class.getName(), open).getMessage().contains("concreteIndex = 2"));
        assertTrue(decodeFails(IllegalStateException.class, SYNC, sync).getMessage().contains("concreteIndex = -1"));
    }

    @Test
    void enumOrdinalOutOfRangeIsRejected() {
        // A single ordinal byte is the whole packet. Both 3 and −1 fall outside the enum, and the
        // tests expect the plain ArrayIndexOutOfBoundsException.
        decodeFails(ArrayIndexOutOfBoundsException.class, C2SBuyTicket.class.getName(), new byte[]{3});
        decodeFails(ArrayIndexOutOfBoundsException.class, C2SOpenAuction.class.getName(), new byte[]{-1});
        // Ordinal 3 is followed by a valid zero byte-array length, so only the ordinal is wrong.
        decodeFails(ArrayIndexOutOfBoundsException.class, S2SSyncAuction.class.getName(), new byte[]{3, 0, 0, 0, 0});

        byte[] sync = Network.toBytes(new S2CSyncAuction(AuctionType.ECONOMY, Game.auction(AuctionType.ECONOMY, 1, 2,
                new AuctionData.Product[]{Game.product(Game.command("x", "x"), AuctionState.WAIT)})));
        // The last four bytes are the zero bet count, so index length − 5 is the last byte of the
        // only product. This test takes that byte to be the state ordinal, and 3 lies past the
        // enum's end.
        sync[sync.length - 5] = 3;
        decodeFails(ArrayIndexOutOfBoundsException.class, SYNC, sync);
    }

    @Test
    void badArrayCountsAreRejected() {
        // A ticket count of −1.
        decodeFails(IllegalStateException.class, PICK, new byte[]{-1, -1, -1, -1});
        // The expected IllegalStateException, rather than Netty's IndexOutOfBoundsException, means
        // a count of 1000 with bytes for at most one entry is caught before those bytes are read.
        decodeFails(IllegalStateException.class, PICK, bytes(Unpooled.buffer().writeInt(1000).writeLong(1)));
        // A negative item count inside an otherwise valid ticket.
        decodeFails(IllegalStateException.class, PICK, bytes(Unpooled.buffer().writeInt(1).writeLong(1).writeInt(-2)));
        // A nested count of 50 with nothing after it.
        decodeFails(IllegalStateException.class, PICK, bytes(Unpooled.buffer().writeInt(1).writeLong(1).writeInt(1)
                .writeByte(0).writeInt(0).writeInt(0).writeInt(50)));

        String s2s = S2SSyncAuction.class.getName();
        // Byte arrays fail differently from object arrays: a length of −1, or of 5 with one byte
        // behind it, gives IndexOutOfBoundsException with this message.
        assertTrue(decodeFails(IndexOutOfBoundsException.class, s2s, bytes(Unpooled.buffer().writeByte(0).writeInt(-1)))
                .getMessage().startsWith("Invalid byte array length"));
        assertTrue(decodeFails(IndexOutOfBoundsException.class, s2s, bytes(Unpooled.buffer().writeByte(0).writeInt(5).writeByte(1)))
                .getMessage().startsWith("Invalid byte array length"));

        String wrapped = S2CProcessPacket.class.getName();
        // After a leading zero int, the wrapped payload's length is −1, then 100 with only two
        // bytes behind it. Both give IllegalStateException, unlike the byte array above.
        decodeFails(IllegalStateException.class, wrapped, bytes(Unpooled.buffer().writeInt(0).writeInt(-1)));
        decodeFails(IllegalStateException.class, wrapped, bytes(Unpooled.buffer().writeInt(0).writeInt(100).writeShort(0)));
    }
}
