/*
 * A zero-argument function that always returns false, shared through the INSTANCE singleton.
 */
package app.auth.callbacks

import kotlin.jvm.internal.Lambda

class AlwaysFalse(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = AlwaysFalse(0)
    }
}
