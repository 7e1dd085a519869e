/*
 * Wraps the fixed AlwaysFalse.INSTANCE as a FunctionAdapter delegate, so equals and hashCode
 * follow that one function and any two instances compare equal.
 */
package app.auth.callbacks

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper : FunctionAdapter {

    @JvmField
    val function: () -> Boolean = AlwaysFalse.INSTANCE

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is FunctionWrapper && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
