/*
 * Pads the root view by the system bars and the keyboard, then consumes the insets. A keyboard
 * animation is tracked in three steps: onPrepare raises deferredInsets, onApplyWindowInsets then
 * pads by the bars alone while child callbacks move views, and onEnd drops the flag and re-applies
 * the stored insets.
 */
package insets

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Root-view insets handler of the input screens: the window draws behind the system bars, the root
 * is padded by the system bars and the keyboard, and while the keyboard animates the keyboard part
 * is held back so that the views moved by [ViewInsetsListener] follow it smoothly.
 */
class InsetsListener(window: Window) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    private var view: View? = null
    private var lastInsets: WindowInsetsCompat? = null
    /**
     * True from an IME animation's onPrepare to its onEnd; view and lastInsets keep the last apply
     * so that onEnd can replay it.
     */
    private var deferredInsets = false

    init {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastInsets = windowInsets
        // Combined types give each side's largest inset: with a bars bottom of 48 and a keyboard
        // of 800 the padding is 800, but it stays 48 while deferred.
        val types = if (deferredInsets) WindowInsetsCompat.Type.systemBars()
        else WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        val insets = windowInsets.getInsets(types)
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // Consumed, so children get no insets; ViewInsetsListener works from the animation
        // callbacks instead.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) deferredInsets = true
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferredInsets && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferredInsets = false
            val v = view
            val last = lastInsets
            if (v != null && last != null) onApplyWindowInsets(v, last)
        }
    }
}
