/*
 * Base unchecked exception that carries the fragment it concerns; a null fragment fails the check
 * after the message is set.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.intrinsics.KotlinHelpers;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String msg) {
        super(msg);
        KotlinHelpers.assertParamNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
