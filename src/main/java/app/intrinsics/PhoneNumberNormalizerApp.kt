/*
 * A symmetric AES/CBC string cipher with a fixed key and IV for request and response fields. It
 * also finds a view among a parent's descendants and checks whether the soft keyboard is showing.
 * The one-line functions are aliases that forward to these helpers, so changing a helper changes
 * every alias.
 */
package app.intrinsics

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app half of PhoneNumberNormalizer.java (that file, whose other half is decompiled library code,
 * stays out of the build): the AES helper that the API protocol uses, the deep view lookup of the
 * hand-built bindings and the keyboard-visibility checks, with the names the callers use.
 */
object PhoneNumberNormalizer {

    @JvmStatic
    fun decrypt(s: String?): String? {
        // A null argument throws here, before the try, so it reaches the caller rather than
        // becoming a null result.
        KotlinHelpers.assertParamNotNull(s, "encrypted")
        return try {
            val charset = StandardCharsets.UTF_8
            // The IV and key strings are taken as UTF-8 bytes. AES needs a 16, 24 or 32 byte key
            // and CBC a 16 byte IV; otherwise init throws and null is returned.
            val ivParameterSpec = IvParameterSpec("IV_PLACEHOLDER__".toByteArray(charset))
            val secretKeySpec = SecretKeySpec("KEY_PLACEHOLDER_".toByteArray(charset), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // The input must be standard Base64 of whole cipher blocks. Bad Base64, wrong padding
            // or a wrong key all throw and end as null.
            val decrypted = cipher.doFinal(Base64.getDecoder().decode(s))
            String(decrypted, charset)
        } catch (ex: Exception) {
            // Every failure is logged and turned into null, so callers must handle null as well as
            // text.
            ex.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun encrypt(s: String?): String? {
        KotlinHelpers.assertParamNotNull(s, "value")
        return try {
            val charset = StandardCharsets.UTF_8
            val ivParameterSpec = IvParameterSpec("IV_PLACEHOLDER__".toByteArray(charset))
            val secretKeySpec = SecretKeySpec("KEY_PLACEHOLDER_".toByteArray(charset), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            // The UTF-8 bytes are padded to whole 16-byte blocks, encrypted and Base64-encoded, so
            // decrypt of this output gives back the input.
            Base64.getEncoder().encodeToString(cipher.doFinal(s!!.toByteArray(charset)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /** Request fields: encrypts (the display sites call [decrypt]). */
    @JvmStatic
    fun normalize(s: String?): String? = encrypt(s)

    @JvmStatic
    fun normalizeString(s: String?): String? = encrypt(s)

    @JvmStatic
    fun sanitize(s: String?): String? = decrypt(s)

    /** The first view with [id] below [view]'s direct children (androidx ViewBindings.findChildViewById). */
    @JvmStatic
    fun <T : View> findViewByIdDeep(view: View?, id: Int): T? {
        // Only a ViewGroup has children to search; any other view, or null, gives null.
        if (view !is ViewGroup) {
            return null
        }
        for (i in 0 until view.childCount) {
            // findViewById on a child also matches the child itself and its descendants. The first
            // matching child in index order wins, and the view passed in is never matched itself.
            val viewById = view.getChildAt(i).findViewById<T>(id)
            if (viewById != null) {
                return viewById
            }
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChildViewById(view: View?, id: Int): T? = findViewByIdDeep(view, id)

    @JvmStatic
    fun <T : View> findViewOrNull(view: View?, id: Int): T? = findViewByIdDeep(view, id)

    @JvmStatic
    fun <T : View> findChildView(view: View?, id: Int): T? = findViewByIdDeep(view, id)

    @JvmStatic
    fun getContentView(activity: Activity): View {
        val viewById = activity.findViewById<View>(android.R.id.content)
        KotlinHelpers.assertNotNullLabeled(viewById, "findViewById(...)")
        return viewById
    }

    @JvmStatic
    fun getRootView(activity: Activity): View = getContentView(activity)

    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean {
        val rect = Rect()
        getContentView(activity).getWindowVisibleDisplayFrame(rect)
        // The height lost to the keyboard is the content view's height minus the visible frame's,
        // and it counts as open above 50dp. At density 3, 50dp is 150px, so a 2000px view with a
        // 1200px frame gives 800 > 150, which counts as open.
        return getContentView(activity).height - rect.height() >
            Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, activity.resources.displayMetrics))
    }

    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean = isKeyboardVisible(activity)
}
