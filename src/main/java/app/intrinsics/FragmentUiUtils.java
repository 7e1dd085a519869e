/*
 * Static pass-throughs for fragments to the toast, lifecycle-scope, navigation, list and Hilt
 * entry-point APIs. Each has a second name that forwards to the first.
 */
package app.intrinsics;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Collections;
import java.util.List;

import app.context.AppContextHolder;
import dagger.hilt.EntryPoints;

/** Fragment-side helpers: app-context toasts, the lifecycle scope, the NavController. */
public final class FragmentUiUtils {

    private FragmentUiUtils() {
    }

    public static void showMessage(String message) {
        // Uses the context AppContextHolder returns rather than a fragment's, so a toast can still
        // be shown after the fragment has detached.
        Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        showMessage(message);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }

    public static NavController findNavController(Fragment fragment) {
        // Throws if the fragment is not inside a NavHostFragment.
        return NavHostFragment.findNavController(fragment);
    }

    public static <T> List<T> singletonList(T element) {
        // The list is immutable and holds exactly one element, which may be null.
        return Collections.singletonList(element);
    }

    /** The entry point {@code entryPoint} of the Hilt component {@code component}. */
    public static <T> T get(Class<T> entryPoint, Object component) {
        // The arguments come in the reverse order of EntryPoints.get, which takes the component
        // first.
        return EntryPoints.get(component, entryPoint);
    }
}
