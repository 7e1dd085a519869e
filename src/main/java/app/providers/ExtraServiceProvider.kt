/*
 * Maps an integer index to one of the ServiceContainer's members and returns that member's value,
 * which lets the class act as a zero-argument function.
 */
package app.providers

import kotlin.jvm.internal.Lambda
import services.ServiceContainer

// Returns the container's lazily created value selected by index.
class ExtraServiceProvider(@JvmField val container: ServiceContainer, @JvmField val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Many members answer to several indices. For example, registry answers to 2, 4 and 25,
        // catalog to 5, 13 and 26, and planner to 27 and 28. Editing one case leaves the others
        // unchanged. Any index outside 0 to 28, including a negative one, returns router.
        return when (index) {
            0 -> container.locator.value
            1 -> container.exporter.value
            2 -> container.registry.value
            3 -> container.notifier.value
            4 -> container.registry.value
            5 -> container.catalog.value
            6 -> container.ledger.value
            7 -> container.journal.value
            8 -> container.archive.value
            9 -> container.inventory.value
            10 -> container.scheduler.value
            11 -> container.dispatcher.value
            12 -> container.resolver.value
            13 -> container.catalog.value
            14 -> container.validator.value
            15 -> container.formatter.value
            16 -> container.notifier.value
            17 -> container.tracker.value
            18 -> container.locator.value
            19 -> container.exporter.value
            20 -> container.ledger.value
            21 -> container.journal.value
            22 -> container.archive.value
            23 -> container.scheduler.value
            24 -> container.dispatcher.value
            25 -> container.registry.value
            26 -> container.catalog.value
            27 -> container.planner.value
            28 -> container.planner.value
            else -> container.router.value
        }
    }
}
