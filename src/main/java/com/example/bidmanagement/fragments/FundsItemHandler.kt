/*
 * Maps a tapped funds entry to a navigation destination by comparing its title with the localized
 * strings. titles and destinations are parallel arrays and must keep the same order and length.
 */
package com.example.bidmanagement.fragments

import androidx.navigation.fragment.findNavController
import com.dp777.live.R
import com.example.bidmanagement.models.FundsModel

/**
 * Row click of the funds menu: opens the screen of the tapped entry. [count] is the number of
 * entries FundsFragment lists; entries are matched by their title, in the menu's order.
 */
class FundsItemHandler(private val count: Int, private val fragment: FundsFragment) : (FundsModel) -> Unit {

    override fun invoke(item: FundsModel) {
        val titles = intArrayOf(
            R.string.add_fund_title,
            R.string.withdraw_fund_title,
            R.string.add_bank_detail_title,
            R.string.fund_deposit_history_title,
            R.string.fund_withdraw_history_title,
            R.string.bank_changes_history_title
        )
        val destinations = intArrayOf(
            R.id.addFundFragment,
            R.id.withdrawFundFragment,
            R.id.addBankDetailsFragment,
            R.id.fundDepositHistoryFragment,
            R.id.fundWithdrawHistoryFragment,
            R.id.bankChangesHistoryFragment
        )
        // take(count) limits the search to the entries shown: with count 3, a title equal to
        // withdraw_fund_title gives index 1 and opens withdrawFundFragment, while a title not
        // among the first three gives -1 and the tap is ignored.
        val index = titles.take(count).indexOfFirst { fragment.getString(it) == item.title }
        if (index >= 0) {
            fragment.findNavController().navigate(destinations[index])
        }
    }
}
