package functions

/**
 * A result handler's type: a Kotlin function of the delivered value (Java sees
 * kotlin.jvm.functions.Function1).
 */
typealias ClickCallback = (Any?) -> Any
