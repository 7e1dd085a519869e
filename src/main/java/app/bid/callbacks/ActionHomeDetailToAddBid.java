/*
 * Carries the six values needed to navigate from the home detail screen to the add bid screen, as
 * a Navigation component NavDirections. The constructor fixes the action to one navigation
 * resource id. getArguments packs the fields into a Bundle under keys that
 * AddBidFragmentArgs.fromBundle reads back on the other side, so the key strings in both classes
 * must stay identical. equals, hashCode and toString give it value semantics over the six
 * arguments; actionId takes no part in them because it is the same for every instance.
 */
package app.bid.callbacks;

import android.os.Bundle;

import com.dp777.live.R;

import helpers.AndroidUtils;
import app.intrinsics.KotlinHelpers;
import ui.WindowUtils;
import androidx.navigation.NavDirections;

public final class ActionHomeDetailToAddBid implements NavDirections {
    public final String gameName;
    public final String gameNameKey;
    public final int marketId;
    public final String gameType;
    public final String marketNameForward;
    public final String gameStatus;
    public final int actionId;

    public ActionHomeDetailToAddBid(String gameName, String gameNameKey, int marketId, String gameType, String marketNameForward, String gameStatus) {
        this.gameName = gameName;
        this.gameNameKey = gameNameKey;
        this.marketId = marketId;
        this.gameType = gameType;
        this.marketNameForward = marketNameForward;
        this.gameStatus = gameStatus;
        // Set here rather than passed in, so every instance reports the same action from
        // getActionId; changing this resource id changes the destination for all callers at once.
        this.actionId = R.id.action_homeDetailFragment_to_addBidFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so edits to a returned bundle never reach these
        // fields. marketId is stored as an int, and a reader using getInt on a missing key would
        // get 0 instead of an error.
        Bundle result = new Bundle();
        result.putString("gameName", gameName);
        result.putString("gameNameKey", gameNameKey);
        result.putInt("marketId", marketId);
        result.putString("gameType", gameType);
        result.putString("marketNameForward", marketNameForward);
        result.putString("gameStatus", gameStatus);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionHomeDetailToAddBid)) {
            return false;
        }
        ActionHomeDetailToAddBid action = (ActionHomeDetailToAddBid) other;
        if (!KotlinHelpers.areEqual(gameName, action.gameName)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(gameNameKey, action.gameNameKey)) {
            return false;
        }
        if (marketId != action.marketId) {
            return false;
        }
        if (!KotlinHelpers.areEqual(gameType, action.gameType)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(marketNameForward, action.marketNameForward)) {
            return false;
        }
        return KotlinHelpers.areEqual(gameStatus, action.gameStatus);
    }

    public int hashCode() {
        // Each following field goes to the AndroidUtils helpers with the running value and the
        // multiplier 31, and gameStatus's hash is added last without multiplying; any field added
        // to equals must also join this chain so that equal actions keep equal hashes.
        int result = gameName.hashCode() * 31;
        int withKey = AndroidUtils.hashString(gameNameKey, result, 31);
        int withId = AndroidUtils.hashInt(marketId, withKey, 31);
        int withType = AndroidUtils.hashString(gameType, withId, 31);
        int withMarket = AndroidUtils.hashString(marketNameForward, withType, 31);
        return gameStatus.hashCode() + withMarket;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionHomeDetailFragmentToAddBidFragment(gameName=").append(gameName).append(", gameNameKey=")
                .append(gameNameKey).append(", marketId=").append(marketId).append(", gameType=").append(gameType)
                .append(", marketNameForward=").append(marketNameForward).append(", gameStatus=");
        return WindowUtils.appendAndClose(sb, gameStatus, ")");
    }
}
