/*
 * Builds the message for a fragment placed into an unsuitable container and passes it, together
 * with the fragment, to FragmentException.
 */
package fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.intrinsics.KotlinHelpers;

public final class FragmentContainerException extends FragmentException {
    private static String buildMessage(Fragment fragment, ViewGroup container, int n) {
        // Any n other than 1 gives the <fragment>-tag message. An n of 1 requires a non-null
        // container and reports that it is not a FragmentContainerView.
        if (n != 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Attempting to use <fragment> tag to add fragment ");
            stringBuilder.append(fragment);
            stringBuilder.append(" to container ");
            stringBuilder.append(container);
            return stringBuilder.toString();
        }
        KotlinHelpers.assertParamNotNull(container, "container");
        return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
    }

    public FragmentContainerException(Fragment fragment, String msg) {
        super(fragment, msg);
    }

    public FragmentContainerException(Fragment fragment, ViewGroup container, int n) {
        super(fragment, FragmentContainerException.buildMessage(fragment, container, n));
    }
}
