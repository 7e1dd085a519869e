/*
 * Holds the home detail screen's four navigation arguments: market name, market id, game type and
 * game status. fromBundle reads them by key and the constructor stores them as given. equals,
 * hashCode and toString treat the four fields together as the object's value.
 */
package app.bid.callbacks;

import helpers.AndroidUtils;
import app.intrinsics.KotlinHelpers;
import ui.WindowUtils;

public final class HomeDetailFragmentArgs {
    public final String marketName;
    public final int marketId;
    public final String gameType;
    public final String gameStatus;

    /** Reads the arguments the home screen's action put in the bundle. */
    public static HomeDetailFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The constructor takes marketId first, while the fields and toString list marketName
        // first, so positional arguments here follow the constructor and not the field order. A
        // missing marketId key reads as 0, and missing strings read as null.
        return new HomeDetailFragmentArgs(bundle.getInt("marketId"), bundle.getString("marketName"),
                bundle.getString("gameType"), bundle.getString("gameStatus"));
    }

    public HomeDetailFragmentArgs(int marketId, String marketName, String gameType, String gameStatus) {
        this.marketName = marketName;
        this.marketId = marketId;
        this.gameType = gameType;
        this.gameStatus = gameStatus;
    }

    /**
     * marketName, marketId, gameType and gameStatus are compared in turn, the id by int value and
     * the strings through KotlinHelpers.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeDetailFragmentArgs)) {
            return false;
        }
        HomeDetailFragmentArgs args = (HomeDetailFragmentArgs) other;
        if (!KotlinHelpers.areEqual(marketName, args.marketName)) {
            return false;
        }
        if (marketId != args.marketId) {
            return false;
        }
        if (!KotlinHelpers.areEqual(gameType, args.gameType)) {
            return false;
        }
        return KotlinHelpers.areEqual(gameStatus, args.gameStatus);
    }

    public int hashCode() {
        // marketName starts the hash multiplied by 31; marketId and gameType are passed with the
        // running value and 31 to the AndroidUtils helpers; gameStatus's hash is added last.
        int result = marketName.hashCode() * 31;
        int withId = AndroidUtils.hashInt(marketId, result, 31);
        int withType = AndroidUtils.hashString(gameType, withId, 31);
        return gameStatus.hashCode() + withType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeDetailFragmentArgs(marketName=").append(marketName).append(", marketId=").append(marketId).append(", gameType=")
                .append(gameType).append(", gameStatus=");
        return WindowUtils.appendAndClose(sb, gameStatus, ")");
    }
}
