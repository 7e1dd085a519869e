/*
 * Drives the digit fields of the add-bid form as the user types. Each watcher is bound to one type
 * code and reacts only in afterTextChanged. For most types, reaching a set length opens the
 * fragment's filter popup anchored to a field, and one more character moves focus to the next
 * field. Type 5 builds its own popup instead: it filters the fragment's selectedOptions by the
 * typed text and wires item clicks to AddBidItemClickListener. All shared state (suggestionPopup,
 * selectedOptions, selectedIndex) lives on the fragment, and the watcher keeps none of its own.
 */
package app.bid.callbacks

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bid.adapter.AlertFilterAdapter
import com.dp777.live.R
import com.dp777.live.databinding.AddBidContentBinding
import com.dp777.live.databinding.FragmentAddBidBinding
import com.example.bidmanagement.fragments.AddBidFragment

/**
 * type selects the branch in afterTextChanged; codes 0 to 5 have their own branches and any other
 * value falls to the else branch.
 */
class DigitInputWatcher(
    private val context: AddBidFragment,
    private val binding: FragmentAddBidBinding,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // binding.content is cast to AddBidContentBinding on every change, so a different binding
        // type there throws ClassCastException on the first keystroke.
        val b = binding.content as AddBidContentBinding
        when (type) {
            0 -> {
                // Null or empty text, for example after deleting the last digit, does nothing: no
                // popup opens and focus stays where it is.
                if (s.isNullOrEmpty().not()) {
                    // Type 0 opens the popup at one character and advances at two: typing "4"
                    // shows suggestions for "4", and typing "45" moves focus to edittextNext.
                    if (s!!.length == 1) {
                        context.showFilterPopup(b.edittextSingleDigit, s.toString())
                    }
                    if (s.length == 2) {
                        b.edittextSingleDigit.clearFocus()
                        // isFocusableInTouchMode is set before requestFocus because a view that is
                        // not focusable in touch mode will not take focus while the device is in
                        // touch mode.
                        b.edittextNext.isFocusableInTouchMode = true
                        b.edittextNext.requestFocus()
                    }
                }
            }

            // Types 1 and 4 use the same fields and thresholds: suggestions for edittextOpenDigit
            // at two characters, then focus moves to edittextClosePana at three.
            1 -> {
                if (s.isNullOrEmpty().not()) {
                    if (s!!.length == 2) {
                        context.showFilterPopup(b.edittextOpenDigit, s.toString())
                    }
                    if (s.length == 3) {
                        b.edittextOpenDigit.clearFocus()
                        b.edittextClosePana.isFocusableInTouchMode = true
                        b.edittextClosePana.requestFocus()
                    }
                }
            }

            // Types 2 and 3 behave alike: the popup is anchored to edittextClosePana at two
            // characters, and focus moves to edittextNext at three.
            2 -> {
                if (s.isNullOrEmpty().not()) {
                    if (s!!.length == 2) {
                        context.showFilterPopup(b.edittextClosePana, s.toString())
                    }
                    if (s.length == 3) {
                        b.edittextClosePana.clearFocus()
                        b.edittextNext.isFocusableInTouchMode = true
                        b.edittextNext.requestFocus()
                    }
                }
            }

            3 -> {
                if (s.isNullOrEmpty().not()) {
                    if (s!!.length == 2) {
                        context.showFilterPopup(b.edittextClosePana, s.toString())
                    }
                    if (s.length == 3) {
                        b.edittextClosePana.clearFocus()
                        b.edittextNext.isFocusableInTouchMode = true
                        b.edittextNext.requestFocus()
                    }
                }
            }

            4 -> {
                if (s.isNullOrEmpty().not()) {
                    if (s!!.length == 2) {
                        context.showFilterPopup(b.edittextOpenDigit, s.toString())
                    }
                    if (s.length == 3) {
                        b.edittextOpenDigit.clearFocus()
                        b.edittextClosePana.isFocusableInTouchMode = true
                        b.edittextClosePana.requestFocus()
                    }
                }
            }

            // Type 5 builds the popup itself instead of calling showFilterPopup, so the narrowing
            // of the list happens right here.
            5 -> {
                if (s.isNullOrEmpty().not()) {
                    if (s!!.length == 2) {
                        val digits = s.toString()

                        // The fragment's dismissPopup runs before suggestionPopup is reassigned
                        // further down.
                        context.dismissPopup()

                        val inflater =
                            context.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                        val popupView = inflater!!.inflate(R.layout.alter_filter_layout, null)
                        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)

                        recyclerView.addItemDecoration(
                            DividerItemDecoration(
                                recyclerView.context, LinearLayoutManager.VERTICAL
                            )
                        )

                        // Keep only the options that contain the typed digits
                        val seachArray = context.selectedOptions
                        val searchDigit = mutableListOf<String>()
                        // Matching is a plain substring test. With digits "12", the options "123"
                        // and "512" stay and "145" is dropped. An empty result still shows an
                        // empty popup.
                        seachArray.forEach {
                            if (it.contains(digits)) {
                                searchDigit.add(it)
                            }
                        }

                        // The adapter gets a read-only copy of the matches, while the listener
                        // below receives the mutable searchDigit list itself.
                        val adapter = AlertFilterAdapter(context.requireContext()).also {
                            it.suggestions = searchDigit.toList()
                        }
                        adapter.refresh()
                        recyclerView.adapter = adapter

                        val previousIndex = context.selectedIndex
                        // selectedIndex is applied to the filtered adapter, so it selects a
                        // position within searchDigit, not within selectedOptions.
                        adapter.selectionHolder.select(previousIndex)

                        adapter.listener = AddBidItemClickListener(
                            b.edittextSingleDigit, context, searchDigit, 1
                        )
                        context.suggestionPopup = PopupWindow(
                            popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        // Outside touch plus focusable lets a tap outside close the popup, and
                        // lets the popup take focus while it is open; it drops down below
                        // edittextSingleDigit.
                        context.suggestionPopup?.isOutsideTouchable = true
                        context.suggestionPopup?.isFocusable = true
                        context.suggestionPopup?.showAsDropDown(b.edittextSingleDigit)
                    }
                    // Type 5 moves from edittextSingleDigit to edittextNext at three characters.
                    if (s.length == 3) {
                        b.edittextSingleDigit.clearFocus()
                        b.edittextNext.isFocusableInTouchMode = true
                        b.edittextNext.requestFocus()
                    }
                }
            }

            else -> {
                // Any other type works like type 0 but one character later: the popup opens on
                // edittextSingleDigit at two characters, and focus moves to edittextNext at three.
                if (s.isNullOrEmpty().not()) {
                    if (s!!.length == 2) {
                        context.showFilterPopup(b.edittextSingleDigit, s.toString())
                    }
                    if (s.length == 3) {
                        b.edittextSingleDigit.clearFocus()
                        b.edittextNext.isFocusableInTouchMode = true
                        b.edittextNext.requestFocus()
                    }
                }
            }
        }
    }
}
