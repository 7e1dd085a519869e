/*
 * Shows two fixed menu cards and sends a tap on either one to its screen. onViewCreated builds the
 * card list and a click lambda that checks the tapped item against that list, then hands both to
 * ModelListAdapter.
 */
package com.example.bidmanagement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.bid.adapter.ModelListAdapter
import app.util2.AppUtils
import com.dp777.live.R
import com.dp777.live.databinding.FragmentMyBidBinding
import com.example.bidmanagement.models.MyBidsModel

/**
 * The "My Bids" menu (drawer and bottom navigation): bid history and game results, shown as
 * MyBidsModel cards (ModelListAdapter's second row kind).
 */
class MyBidFragment : Fragment() {

    lateinit var binding: FragmentMyBidBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyBidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.logButtonClick(TAG, "")
        // Order matters: the click lambda treats items[0] as bid history.
        val items = listOf(
            MyBidsModel(R.drawable.ic_pending_bid, getString(R.string.bid_history), getString(R.string.bid_history_desc)),
            MyBidsModel(R.drawable.ic_history_tick, getString(R.string.game_results), getString(R.string.game_results_desc)),
        )
        // Matching is by identity (===), so only the exact object at items[0] opens the history;
        // every other item, even an equal copy, opens game results.
        val open: (MyBidsModel) -> Unit = { item ->
            AppUtils.logButtonClick(TAG, item.title)
            findNavController().navigate(
                if (item === items[0]) R.id.action_myBidFragment_to_myBidHistoryFragment
                else R.id.action_myBidFragment_to_myBidGameResultsFragment
            )
        }
        binding.rclMyBids.layoutManager = LinearLayoutManager(requireContext())
        // The list, the click lambda and row kind 1 go to the adapter; the list is built again on
        // every view creation.
        binding.rclMyBids.adapter = ModelListAdapter(items, open, 1)
    }

    companion object {
        const val TAG = "MyBidFragment"
    }
}
