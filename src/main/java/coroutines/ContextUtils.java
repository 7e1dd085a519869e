/*
 * Java entry points to kotlinx.coroutines builders; launch rebuilds Kotlin's default arguments
 * from a bit mask before delegating.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine builders for the screens: {@code launch} (with Kotlin's default-argument mask) and {@code runBlocking}. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** {@code scope.launch(context, start, block)}; bit 1 of {@code mask} = default context, bit 2 = default start. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // A null context also falls back to EmptyCoroutineContext, which adds nothing to the
        // scope's own context.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // start indexes CoroutineStart.values() (0 DEFAULT, 1 LAZY); mask 1 with start 1 gives the
        // default context and a lazy job, and an index past the enum throws
        // ArrayIndexOutOfBoundsException.
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, mode, block);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
