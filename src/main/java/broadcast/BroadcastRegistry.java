/*
 * Process-wide singleton with maps keyed by receiver and by action. sendBroadcast finds the
 * entries for the intent's action and calls each one's onReceive synchronously on the calling
 * thread.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's in-process broadcast registry (the shape of LocalBroadcastManager): WithdrawFundFragment
 * registers and unregisters into these maps itself; sendBroadcast delivers an intent at once to the
 * live entries registered for its action.
 */
public final class BroadcastRegistry {
    private static BroadcastRegistry instance;

    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverEntry>> actions = new HashMap<>();
    private final Context context;

    private BroadcastRegistry(Context context) {
        this.context = context;
    }

    public static synchronized BroadcastRegistry getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds an activity.
            instance = new BroadcastRegistry(context.getApplicationContext());
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverEntry> targets;
        // The list is copied under the receivers lock and receivers run outside it. A receiver may
        // therefore register or unregister during onReceive without disturbing the loop.
        synchronized (receivers) {
            ArrayList<ReceiverEntry> entries = actions.get(intent.getAction());
            if (entries == null) {
                return false;
            }
            targets = new ArrayList<>(entries);
        }
        for (ReceiverEntry entry : targets) {
            // Dead entries stay in the copy but are skipped. Filters are not matched; the action
            // lookup alone decides delivery.
            if (!entry.dead) {
                entry.receiver.onReceive(context, intent);
            }
        }
        // True whenever entries exist for the action, even if all were dead and nothing received
        // the intent.
        return !targets.isEmpty();
    }
}
