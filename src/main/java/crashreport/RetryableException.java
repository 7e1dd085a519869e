/*
 * An IOException carrying a status code and a detail text, which getMessage returns; the
 * no-argument form leaves code 0 and detail null.
 */
package crashreport;

import java.io.IOException;

public final class RetryableException extends IOException {
    public int statusCode;
    public String detail;

    public RetryableException(int statusCode, String detail) {
        this.statusCode = statusCode;
        this.detail = detail;
    }

    public RetryableException() {
    }

    @Override
    public final String getMessage() {
        return this.detail;
    }
}
