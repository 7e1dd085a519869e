/*
 * Warning outcome carrying a text message with value semantics. Equality goes through
 * KotlinHelpers.areEqual on the message, and hashCode and toString read the same field.
 */
package com.example.bidmanagement.api;

import ui.WindowUtils;

import app.intrinsics.KotlinHelpers;

public final class WarningResult extends ApiResult {
    public final String message;

    public WarningResult(String str) {
        this.message = str;
    }

    @Override
    public final String toString() {
        return WindowUtils.buildString(new StringBuilder("Warning(message="), this.message, ")");
    }

    @Override
    public final int hashCode() {
        // There is no null check here: hashing a WarningResult whose message is null throws
        // NullPointerException.
        return this.message.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WarningResult)) {
            return false;
        }
        WarningResult warningResult = (WarningResult) obj;
        return KotlinHelpers.areEqual(this.message, warningResult.message);
    }
}
