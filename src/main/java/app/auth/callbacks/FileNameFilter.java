/*
 * Selects file names from a directory listing, with kind choosing the rule. Kinds 0 and 1 accept
 * names ending in .apk regardless of case, and 2 and 3 check fixed prefixes. Kind 4 accepts names
 * starting with event unless they end in an underscore. Any other kind accepts every name starting
 * with event.
 */
package app.auth.callbacks;

import com.example.bidmanagement.activity.LoginWithOtpActivity;
import com.example.bidmanagement.fragments.HomeFragment;

import app.intrinsics.KotlinHelpers;
import strings.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (kind) {
            case 2:
                // Cases 2 to 4 and the default call methods on str directly, so a null name throws
                // NullPointerException there, while cases 0 and 1 check it first.
                return str.startsWith("aqs.");
            case 3:
                return str.startsWith(".ae");
            case 1:
                {
                    int defaultValue = HomeFragment.DEFAULT_INT;
                    KotlinHelpers.assertNotNull(str);
                    return StringUtils.endsWith(str, ".apk", true);
                }
            case 0:
                {
                    int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
                    KotlinHelpers.assertNotNull(str);
                    return StringUtils.endsWith(str, ".apk", true);
                }
            case 4:
                {
                    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                    // Example: event_ is rejected here but accepted by the default branch, while
                    // event1 passes both.
                    return str.startsWith("event") && !str.endsWith("_");
                }
            default:
                {
                    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                    return str.startsWith("event");
                }
        }
    }
}
