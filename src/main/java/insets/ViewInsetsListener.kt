/*
 * Each animation frame moves the view up by the part of the keyboard that reaches past the system
 * bars, and onEnd puts it back at zero, where the padding of InsetsListener takes over.
 * DISPATCH_MODE_STOP keeps the animation from reaching this view's children.
 */
package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves a view (the screen's bottom button) up with the keyboard while it animates in or out.
 * Also usable as an apply-insets listener, where it leaves the insets as they are.
 */
class ViewInsetsListener(private val view: View) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP), OnApplyWindowInsetsListener {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // A keyboard bottom of 800 and bars of 48 give a bottom of 752 and a translationY of -752;
        // a keyboard lower than the bars is clamped to zero.
        val diff = Insets.max(Insets.subtract(ime, bars), Insets.NONE)
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationY = 0f
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
