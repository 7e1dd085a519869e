/*
 * Static forwards to Kotlin's Intrinsics null and equality checks, which throw the same exceptions
 * Kotlin's generated checks do. It also turns a content or file Uri into a readable local path by
 * copying the content into the app's cache directory.
 */
package app.intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's null-check helpers (the Kotlin compiler's intrinsics under the app's name), plus the content
 * Uri to file path helper of the support chat's file chooser.
 */
public final class KotlinHelpers {

    private KotlinHelpers() {
    }

    public static void throwUninitialized(String propertyName) {
        // Throws UninitializedPropertyAccessException naming the property and never returns
        // normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void assertParamNotNull(Object value, String paramName) {
        // Throws NullPointerException naming the parameter when value is null, and otherwise does
        // nothing.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void assertNotNullLabeled(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equals: true for two nulls, false for one null, otherwise
        // first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static void assertNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Copies the content behind {@code uri} into the cache folder and returns that file's path. */
    public static String getFilePath(Context context, Uri uri) throws Exception {
        // A file Uri already names a path on disk, so it is returned without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "upload";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // Taking getName keeps only the last path segment, so "docs/a.pdf" becomes
                    // "a.pdf" and the copy stays in the cache folder. An empty name, "." and ".."
                    // are rejected because they would name the folder itself or its parent.
                    String displayName = new File(cursor.getString(index)).getName();
                    if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                        name = displayName;
                    }
                }
            }
        }
        // An earlier file with the same name is overwritten, so two picks with equal names share
        // one path.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // A null stream leaves an empty file whose path is still returned. A read or write
            // failure is thrown to the caller.
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }
}
