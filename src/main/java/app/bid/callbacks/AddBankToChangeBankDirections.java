/*
 * Carries four strings from the add-bank-details screen to the change-bank-details screen as a
 * navigation action. The constructor fixes the action id. getArguments packs the strings into a
 * Bundle under fixed keys. equals, hashCode and toString treat the four strings as the value of
 * the action.
 */
package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.dp777.live.R;

// Navigation action from adding bank details to changing them.
public final class AddBankToChangeBankDirections implements NavDirections {

    public final String accountNumber;
    public final String accountHolderName;
    public final String ifsc;
    public final int actionId;
    public final String bankId;

    public AddBankToChangeBankDirections(String accountNumber, String accountHolderName, String ifsc, String bankId) {
        this.accountNumber = accountNumber;
        this.accountHolderName = accountHolderName;
        this.ifsc = ifsc;
        this.bankId = bankId;
        // The action id is always the same resource constant, so leaving it out of equals and
        // hashCode does not change their results.
        this.actionId = R.id.action_addBankDetailsFragment_to_changeBankDetailsFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // Every call builds a new Bundle. The keys are the argument names the destination
        // receives, so renaming one changes what arrives there.
        Bundle arguments = new Bundle();
        arguments.putString("accountNumber", this.accountNumber);
        arguments.putString("accountHolderName", this.accountHolderName);
        arguments.putString("ifsc", this.ifsc);
        arguments.putString("bankId", this.bankId);
        return arguments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddBankToChangeBankDirections)) {
            return false;
        } else {
            AddBankToChangeBankDirections directions = (AddBankToChangeBankDirections) other;
            // Fields are compared as account number, holder name, IFSC, then bank id, and the
            // first mismatch returns false.
            if (!KotlinHelpers.areEqual(this.accountNumber, directions.accountNumber)) {
                return false;
            } else if (!KotlinHelpers.areEqual(this.accountHolderName, directions.accountHolderName)) {
                return false;
            } else if (!KotlinHelpers.areEqual(this.ifsc, directions.ifsc)) {
                return false;
            } else if (!KotlinHelpers.areEqual(this.bankId, directions.bankId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced, so a null one throws NullPointerException here. The hashes
        // combine as ((a*31 + b)*31 + c)*31 + d. With hashes 1, 2, 3 and 4 that gives
        // ((31+2)*31+3)*31+4 = 31810.
        int hash = this.accountNumber.hashCode();
        int result = hash * 31;
        hash = this.accountHolderName.hashCode();
        int holderHash = hash;
        hash = this.ifsc.hashCode();
        int ifscHash = hash;
        hash = this.bankId.hashCode();
        return (((result + holderHash) * 31 + ifscHash) * 31) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The label names the navigation action rather than this class.
        builder.append("ActionAddBankDetailsFragmentToChangeBankDetailsFragment(accountNumber=");
        builder.append(this.accountNumber);
        builder.append(", accountHolderName=");
        builder.append(this.accountHolderName);
        builder.append(", ifsc=");
        builder.append(this.ifsc);
        builder.append(", bankId=");
        builder.append(this.bankId);
        builder.append(")");
        return builder.toString();
    }
}
