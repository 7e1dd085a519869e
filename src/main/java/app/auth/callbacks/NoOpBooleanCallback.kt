/*
 * A one-argument Boolean callback that ignores its input. FIRST, SECOND and THIRD differ only in
 * tag, and every tag does nothing.
 */
package app.auth.callbacks

import kotlin.jvm.internal.Lambda

class NoOpBooleanCallback(@JvmField val tag: Int) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // every variant ignores the value
        when (tag) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val FIRST = NoOpBooleanCallback(0)

        @JvmField
        val SECOND = NoOpBooleanCallback(1)

        @JvmField
        val THIRD = NoOpBooleanCallback(2)
    }
}
