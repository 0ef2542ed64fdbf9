/*
 * Enumerates country tiers, each carrying a fixed tier number: TIER1 to TIER3 hold 1 to 3, and
 * UNKNOWN holds 0.
 */
package app.country;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CountryTier {
    TIER1(1),
    TIER2(2),
    TIER3(3),
    UNKNOWN(0);

    /**
     * Built once at class load from values().
     */
    private static final EnumEntries<CountryTier> lookup = EnumEntriesKt.enumEntries(CountryTier.values());

    private final int tierNumber;

    private CountryTier(int number) {
        this.tierNumber = number;
    }

    final public int getTierNumber() {
        return this.tierNumber;
    }
}
