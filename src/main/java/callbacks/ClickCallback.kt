package callbacks

/**
 * The response handlers' and row-click callbacks' type: a plain Kotlin function of the delivered
 * value (Java sees kotlin.jvm.functions.Function1).
 */
typealias ClickCallback = (Any) -> Unit
