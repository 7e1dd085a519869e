/*
 * A Runnable that re-queues itself on the fragment's main handler and launches one status request
 * per run.
 */
package app.bid.callbacks

import app.coroutines.AddFundStatusAction
import com.example.bidmanagement.api.request.WalletDepositStatusRequest
import com.example.bidmanagement.fragments.AddFundFragment

/**
 * Polls the deposit status of the current UPI transaction after a successful payment: each run
 * asks v1/wallet/deposit/status and re-posts itself; DepositStatusResponseHandler removes it once
 * the deposit is settled or the call fails.
 */
class DepositStatusPoll(private val fragment: AddFundFragment) : Runnable {

    override fun run() {
        // Returning here skips the re-post, so polling stops once the fragment is detached or has
        // no view model.
        val activity = fragment.activity ?: return
        val viewModel = fragment.viewModel ?: return
        val request = WalletDepositStatusRequest(fragment.transactionReference)
        viewModel.launch(AddFundStatusAction(viewModel, request, activity))
        // Re-posted after each launch; for example, a delay of 3000 puts the next run 3000 ms
        // later.
        fragment.mainHandler.postDelayed(this, fragment.pollDelayMillis)
    }
}
