/*
 * Returns the activity's default view-model factory or its view-model store from one no-argument
 * call, chosen by the mode number.
 */
package app.auth.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** View-model store (odd modes) or factory (even modes) producer of an activity, typed as asked. */
class ActivityViewModelAccessor<T>(
    @JvmField val activity: ComponentActivity,
    @JvmField val mode: Int
) : () -> T {

    fun evenModeValue(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun oddModeValue(): ViewModelStore {
        return activity.viewModelStore
    }

    /**
     * T must match what the mode selects, or the unchecked cast fails where the result is used;
     * for example, mode 20 yields the store.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Even modes from 0 to 18 read the factory; every other mode reads the store
        return (if (mode in 0..18 && mode % 2 == 0) {
            evenModeValue()
        } else {
            oddModeValue()
        }) as T
    }
}
