package app.api.calls

import android.content.Context
import androidx.emoji2.text.p_2

// Some calls of this package name the repository AuthContext (imported as p_2); these are its
// members under the names those calls use.

/** The application Context of the repository (its field a). */
val p_2.context: Context
    get() = a

/** Ends the session on a 401, as p_2.b does. */
fun p_2.Companion.handleLogout(host: p_2) = p_2.b(host)
