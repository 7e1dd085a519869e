package app.bid.callbacks

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.dp777.live.databinding.AddBidContentBinding
import com.dp777.live.databinding.FragmentAddBidBinding
import com.example.bidmanagement.fragments.AddBidFragment

// The add-bid screen's views and members under the names its callbacks read.

/** The included input block (add_bid_content). */
val FragmentAddBidBinding.content: AddBidContentBinding get() = singleDigitLayout

/** The OPEN/CLOSE session label. */
val AddBidContentBinding.statusText: AppCompatTextView get() = edittextGameType

/** The points field, which takes focus once a digit or pana is complete. */
val AddBidContentBinding.edittextNext: AppCompatEditText get() = edittextPoint

/** Shows the suggestion popup of this screen under [editText] (AddBidFragment.showFilterPopup). */
fun AddBidFragment.showFilterPopup(editText: AppCompatEditText, query: String) =
    AddBidFragment.showFilterPopup(this, editText, query)
