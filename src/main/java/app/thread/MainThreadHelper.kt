/*
 * Creates main-thread Handlers whose messages are asynchronous, reaching the platform factory
 * through reflection. On API 28 and later it calls Handler.createAsync. On earlier versions it
 * tries the hidden constructor that takes a looper, a callback and an async flag, and falls back
 * to a plain Handler when that constructor is absent.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHelper {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Build the main-thread wrapper once; any failure is swallowed
        runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

fun createHandler(looper : Looper): Handler {
    var result: Any?
    if (Build.VERSION.SDK_INT >= 28) {
    result = Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java
    ).invoke(null, looper)
} else {
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            java.lang.Boolean.TYPE
        )
    } catch (e: NoSuchMethodException) {
        null
    }
    result = if (constructor != null) constructor.newInstance(
        looper,
        null,
        true
    ) else Handler(looper)
}
return result as Handler
}
}
