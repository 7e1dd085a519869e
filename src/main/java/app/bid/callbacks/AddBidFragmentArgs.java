/*
 * Holds the add bid screen's navigation arguments once they arrive in a Bundle. fromBundle pulls
 * the six values out under the same keys ActionHomeDetailToAddBid writes, and the constructor
 * stores them unchanged. equals, hashCode and toString mirror those of ActionHomeDetailToAddBid
 * field for field, so a round trip through the bundle gives an args object whose fields equal the
 * action's.
 */
package app.bid.callbacks;

import helpers.AndroidUtils;
import app.intrinsics.KotlinHelpers;
import ui.WindowUtils;

public final class AddBidFragmentArgs {
    public final String gameName;
    public final String gameNameKey;
    public final int marketId;
    public final String gameType;
    public final  String marketNameForward;
    public final String gameStatus;

    /** Reads the arguments that ActionHomeDetailToAddBid put in the bundle. */
    public static AddBidFragmentArgs fromBundle(android.os.Bundle bundle) {
        // A key absent from the bundle yields null for the string values and 0 for marketId, as
        // Bundle's getters do. The argument order must match the constructor: gameName,
        // gameNameKey, marketId, gameType, marketNameForward, gameStatus.
        return new AddBidFragmentArgs(bundle.getString("gameName"), bundle.getString("gameNameKey"), bundle.getInt("marketId"),
                bundle.getString("gameType"), bundle.getString("marketNameForward"), bundle.getString("gameStatus"));
    }

    public AddBidFragmentArgs(String gameName, String gameNameKey, int marketId, String gameType, String marketNameForward, String gameStatus) {
        this.gameName = gameName;
        this.gameNameKey = gameNameKey;
        this.marketId = marketId;
        this.gameType = gameType;
        this.marketNameForward = marketNameForward;
        this.gameStatus = gameStatus;
    }

    /**
     * Compares fields in constructor order, marketId by int value and the strings through
     * KotlinHelpers.areEqual; the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddBidFragmentArgs)) {
            return false;
        }
        AddBidFragmentArgs args = (AddBidFragmentArgs) other;
        if (!KotlinHelpers.areEqual(gameName, args.gameName)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(gameNameKey, args.gameNameKey)) {
            return false;
        }
        if (marketId != args.marketId) {
            return false;
        }
        if (!KotlinHelpers.areEqual(gameType, args.gameType)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(marketNameForward, args.marketNameForward)) {
            return false;
        }
        return KotlinHelpers.areEqual(gameStatus, args.gameStatus);
    }

    public int hashCode() {
        // The multiplier 31 and the field order match ActionHomeDetailToAddBid.hashCode, so both
        // classes build their hashes the same way from the same values.
        int result = gameName.hashCode() * 31;
        int withKey = AndroidUtils.hashString(gameNameKey, result, 31);
        int withId = AndroidUtils.hashInt(marketId, withKey, 31);
        int withType = AndroidUtils.hashString(gameType, withId, 31);
        int withMarket = AndroidUtils.hashString(marketNameForward, withType, 31);
        return gameStatus.hashCode() + withMarket;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddBidFragmentArgs(gameName=").append(gameName).append(", gameNameKey=")
                  .append(gameNameKey).append(", marketId=").append(marketId).append(", gameType=")
                  .append(gameType).append(", marketNameForward=")
                .append(marketNameForward).append(", gameStatus=");
        return WindowUtils.appendAndClose(sb, gameStatus, ")");
    }
}
