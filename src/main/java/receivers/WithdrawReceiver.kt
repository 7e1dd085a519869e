/*
 * Casts the owner to WithdrawFundFragment on every broadcast, so any other owner throws
 * ClassCastException. It navigates only while the fragment is added, because findNavController
 * needs an attached fragment. Other Type values are ignored.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.dp777.live.R
import com.example.bidmanagement.fragments.WithdrawFundFragment

/**
 * Receiver of the withdraw screen's "com.dp777.withdraw" broadcast: Type=NoBankFound means no bank
 * account is on file, so the user is taken to the bank details screen. [kind] 3 serves
 * WithdrawFundFragment.
 */
class WithdrawReceiver(private val kind: Int, private val owner: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val fragment = owner as WithdrawFundFragment
        if (intent.getStringExtra("Type") == "NoBankFound" && fragment.isAdded) {
            fragment.findNavController().navigate(R.id.addBankDetailsFragment)
        }
    }
}
