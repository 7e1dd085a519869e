/*
 * Maps an integer index to one of the ServiceContainer's members and returns that member's value,
 * which lets the class act as a zero-argument function.
 */
package app.providers

import kotlin.jvm.internal.Lambda
import services.ServiceContainer

// Returns the container's lazily created value selected by index.
class CoreServiceProvider(@JvmField val container: ServiceContainer, @JvmField val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The member is read on every call; the provider holds no value of its own beyond the
     * container and the index.
     */
    override fun invoke(): Any? {
        // Indices 0 and 20 both return synchronizer. Any index outside 0 to 28, including a
        // negative one, returns tracker.
        return when (index) {
            0 -> container.synchronizer.value
            1 -> container.evaluator.value
            2 -> container.estimator.value
            3 -> container.analyzer.value
            4 -> container.assembler.value
            5 -> container.translator.value
            6 -> container.inspector.value
            7 -> container.organizer.value
            8 -> container.navigator.value
            9 -> container.observer.value
            10 -> container.auditor.value
            11 -> container.provisioner.value
            12 -> container.sorter.value
            13 -> container.transformer.value
            14 -> container.verifier.value
            15 -> container.loader.value
            16 -> container.calculator.value
            17 -> container.converter.value
            18 -> container.coordinator.value
            19 -> container.publisher.value
            20 -> container.synchronizer.value
            21 -> container.selector.value
            22 -> container.ledger.value
            23 -> container.journal.value
            24 -> container.archive.value
            25 -> container.scheduler.value
            26 -> container.dispatcher.value
            27 -> container.formatter.value
            28 -> container.validator.value
            else -> container.tracker.value
        }
    }
}
