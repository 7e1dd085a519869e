/*
 * Success outcome carrying an untyped payload with value semantics. equals, hashCode and toString
 * all depend only on data, and a null payload is allowed and hashes to 0.
 */
package com.example.bidmanagement.api;

import app.intrinsics.KotlinHelpers;

public final class SuccessResult extends ApiResult {
    /**
     * Typed Object, so it can hold any payload; readers must cast it to the type they expect.
     */
    public final Object data;

    public SuccessResult(Object obj) {
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        return KotlinHelpers.areEqual(this.data, successResult.data);
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
