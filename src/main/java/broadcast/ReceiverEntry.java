/*
 * Pairs a receiver with the filter it was registered with; dead is its only mutable state.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/** One registration in BroadcastRegistry: a receiver with its filter; dead once unregistered. */
public final class ReceiverEntry {
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;
    /**
     * Once set, sendBroadcast skips this entry even while it is still listed.
     */
    public boolean dead;

    public ReceiverEntry(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
