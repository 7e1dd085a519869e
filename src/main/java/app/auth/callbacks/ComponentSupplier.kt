/*
 * Supplies CreationExtras for view-model creation by reading the owning activity's default
 * creation extras each time it is invoked, so it can be passed wherever a () -> CreationExtras
 * factory is expected.
 */
package app.auth.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentSupplier(
    private val owner: ComponentActivity,
    private val index: Int,
) : () -> CreationExtras {
    fun getDefaultFactory(): CreationExtras {
        // Every index, including values outside 0 to 8, yields the same owner extras.
        return when(index) {
            0 -> owner.defaultViewModelCreationExtras
            1 -> owner.defaultViewModelCreationExtras
            2 -> owner.defaultViewModelCreationExtras
            3 -> owner.defaultViewModelCreationExtras
            4 -> owner.defaultViewModelCreationExtras
            5 -> owner.defaultViewModelCreationExtras
            6 -> owner.defaultViewModelCreationExtras
            7 -> owner.defaultViewModelCreationExtras
            8 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelCreationExtras
        }
    }
    override fun invoke(): CreationExtras = getDefaultFactory()
}
