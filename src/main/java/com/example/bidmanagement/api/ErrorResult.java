/*
 * Failure outcome wrapping an OkHttp ResponseBody with value semantics. Equality is decided by
 * KotlinHelpers.areEqual on the body. hashCode and toString are derived from the same single
 * field, so equal instances hash alike.
 */
package com.example.bidmanagement.api;

import okhttp3.ResponseBody;

import app.intrinsics.KotlinHelpers;

public final class ErrorResult extends ApiResult {
    /**
     * Despite its name, this holds the error response body, not a Throwable.
     */
    public final ResponseBody exception;

    public ErrorResult(ResponseBody responseBody) {
        this.exception = responseBody;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        return KotlinHelpers.areEqual(this.exception, errorResult.exception);
    }

    @Override
    public final int hashCode() {
        ResponseBody responseBody = this.exception;
        // A null body hashes to 0 instead of throwing.
        if (responseBody == null) {
            return 0;
        }
        return responseBody.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
