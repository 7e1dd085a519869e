/*
 * Navigation action from the home screen to the market detail screen, carrying the market id, the
 * market name, the game type and the game status. The constructor fixes the action id,
 * getArguments copies the four values into a Bundle, and equals, hashCode and toString use those
 * four values as the identity of the action.
 */
package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;

import android.os.Bundle;

import com.dp777.live.R;

// Navigation action from the home screen to the market detail screen.
public final class HomeToHomeDetailDirections implements androidx.navigation.NavDirections {

    public final String gameStatus;
    public final int marketId;
    public final String gameType;
    public final int actionId;
    public final String marketName;

    public HomeToHomeDetailDirections(int marketId, String marketName, String gameType, String gameStatus) {
        this.marketName = marketName;
        this.marketId = marketId;
        this.gameType = gameType;
        this.gameStatus = gameStatus;
        // The action id is always this one resource constant, so equals and hashCode can omit it
        // without changing their results.
        this.actionId = R.id.action_homeFragment_to_homeDetailFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // Each call returns a new Bundle keyed by the argument names the destination receives.
        Bundle arguments = new Bundle();
        arguments.putString("marketName", this.marketName);
        // marketId is stored with putInt and the rest with putString, so the destination gets an
        // int under that key.
        arguments.putInt("marketId", this.marketId);
        arguments.putString("gameType", this.gameType);
        arguments.putString("gameStatus", this.gameStatus);
        return arguments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeToHomeDetailDirections)) {
            return false;
        } else {
            HomeToHomeDetailDirections directions = (HomeToHomeDetailDirections) other;
            // The values are compared as name, id, type, then status, and the first difference
            // returns false.
            if (!KotlinHelpers.areEqual(this.marketName, directions.marketName)) {
                return false;
            } else if (this.marketId != directions.marketId) {
                return false;
            } else if (!KotlinHelpers.areEqual(this.gameType, directions.gameType)) {
                return false;
            } else if (!KotlinHelpers.areEqual(this.gameStatus, directions.gameStatus)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // All three strings are dereferenced, so none may be null here, although equals accepts
        // nulls.
        int hash = this.marketName.hashCode();
        // marketId is added as a raw int. With a name hash of 2, id 5, type hash 1 and status hash
        // 0, the steps give (2*31+5)*31 = 2077, then (2077+1)*31+0 = 64418.
        int result = (hash * 31 + this.marketId) * 31;
        hash = this.gameType.hashCode();
        int gameTypeHash = hash;
        hash = this.gameStatus.hashCode();
        result = (result + gameTypeHash) * 31 + hash;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The label names the navigation action rather than this class.
        builder.append("ActionHomeFragmentToHomeDetailFragment(marketName=");
        builder.append(this.marketName);
        builder.append(", marketId=");
        builder.append(this.marketId);
        builder.append(", gameType=");
        builder.append(this.gameType);
        builder.append(", gameStatus=");
        builder.append(this.gameStatus);
        builder.append(")");
        return builder.toString();
    }
}
