/*
 * Callback that receives either a successful response or the failure's cause.
 */
package crashreport;

public interface ResultCallback {

    void onSuccess(Object response);

    void onError(Throwable cause);
}
