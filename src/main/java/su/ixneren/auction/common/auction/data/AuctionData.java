/*
 * Holds an immutable snapshot of one auction: its type, start and end times, ended flag, currency
 * id, minimum raise percent, and arrays of products and bets. Lombok generates getters, toString,
 * equals, hashCode and a constructor that takes every final field in declaration order. Product
 * and Bet are nested value holders built the same way.
 */
package su.ixneren.auction.common.auction.data;

import java.util.AbstractMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

@Getter
@RequiredArgsConstructor
@ToString
@EqualsAndHashCode
public final class AuctionData {

    private final AuctionType type;
    private final long timeStart;
    private final long timeEnd;
    private final boolean ended;
    private final String currency;
    private final int minPercentUpBet;

    private final Product[] products;
    private final Bet[] bets;

    /**
     * Looks up the stored currency id through CurrencyHandler on each call instead of keeping a
     * Currency reference.
     */
    public Currency getCurrencyById() {
        return CurrencyHandler.getCurrencyById(currency);
    }

    /**
     * Pairs the current System.currentTimeMillis() value with a future that is already completed
     * with this instance, so callers that expect a future get the data without waiting.
     */
    public Map.Entry<Long, CompletableFuture<AuctionData>> toCacheEntry() {
        return new AbstractMap.SimpleImmutableEntry<>(System.currentTimeMillis(), CompletableFuture.completedFuture(this));
    }

    @Getter
    @RequiredArgsConstructor
    @ToString
    @EqualsAndHashCode
    public static final class Product {

        private final AuctionItem item;
        private final int sold;
        private final AuctionState state;

    }

    @Getter
    @RequiredArgsConstructor
    @ToString
    @EqualsAndHashCode
    public static final class Bet {

        private final long amount;
        private final UUID uuid;
        private final String username;

        // An all-zero UUID marks a bet placed by the server.
        public boolean isServer() {
            return uuid.getLeastSignificantBits() == 0 && uuid.getMostSignificantBits() == 0;
        }

    }

}
