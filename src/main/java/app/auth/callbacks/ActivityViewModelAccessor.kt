package app.auth.callbacks

import androidx.activity.n_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.e1_2

class ActivityViewModelAccessor(
    @JvmField val activity: n_2,
    @JvmField val mode: Int
) : () -> Any {

    fun evenModeValue(): b1_2 {
        return activity.j()
    }

    fun oddModeValue(): e1_2 {
        return activity.f()
    }

    override fun invoke(): Any {
        // Even modes from 0 to 18 read j(); every other mode reads f()
        return if (mode in 0..18 && mode % 2 == 0) {
            evenModeValue()
        } else {
            oddModeValue()
        }
    }
}
