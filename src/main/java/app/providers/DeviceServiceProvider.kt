/*
 * Maps an integer index to one of the ServiceContainer's device-side members and returns that
 * member's value as a zero-argument function.
 */
package app.providers

import kotlin.jvm.internal.Lambda
import services.ServiceContainer

// Returns the container's lazily created value selected by index.
class DeviceServiceProvider(@JvmField val container: ServiceContainer, @JvmField val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Index 6, and any index outside 0 to 5, returns reporter.
        return when (index) {
            0 -> container.importer.value
            1 -> container.indexer.value
            2 -> container.monitor.value
            3 -> container.renderer.value
            4 -> container.recorder.value
            5 -> container.collector.value
            else -> container.reporter.value
        }
    }
}
