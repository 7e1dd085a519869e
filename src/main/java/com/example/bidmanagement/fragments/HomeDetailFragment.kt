/*
 * Shows the game types for one market. onViewCreated reads the market id, name, game type and
 * status from the navigation arguments and titles the action bar from the game type. It then
 * starts MarketGameTypesJob when the network is up, attaches the adapter and starts
 * HomeDetailObservers. Tapping a game type opens the add-bid screen with that game's name and key
 * plus the stored market fields, and market taps are ignored.
 */
package com.example.bidmanagement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.bid.adapter.HomeDetailAdapter
import app.bid.callbacks.ActionHomeDetailToAddBid
import app.bid.callbacks.HomeDetailFragmentArgs
import app.bid.callbacks.HomeDetailObservers
import app.bid.listener.HomeDetailCallback
import app.coroutines.MarketGameTypesJob
import app.util2.AppUtils
import com.dp777.live.R
import com.dp777.live.databinding.FragmentHomeDetailBinding
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.api.request.MarketGameTypesRequest
import com.example.bidmanagement.api.response.MarketGameTypesListResponse
import com.example.bidmanagement.api.response.MarketListResponse
import com.example.bidmanagement.models.HomeModel
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils
import kotlinx.coroutines.launch

class HomeDetailFragment : Fragment(), HomeDetailCallback {

    lateinit var binding: FragmentHomeDetailBinding
    val items = ArrayList<MarketGameTypesListResponse.Data>()
    lateinit var homeDetailAdapter: HomeDetailAdapter
    /**
     * Stored as text and turned back into an Int for the request and the navigation action, so it
     * must hold a whole number by then; the empty default throws there.
     */
    var marketId = ""
    var marketName = ""
    var gameType = ""
    var gameStatus = ""
    private val tag = HomeDetailFragment::class.java.simpleName
    lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_home_detail, container, false)
        binding = FragmentHomeDetailBinding.bind(v)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.logButtonClick(tag, "")
        // Scoped to the activity, so this fragment shares one HomeViewModel with other fragments
        // of the same activity.
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

        arguments?.let {
            marketId = HomeDetailFragmentArgs.fromBundle(it).marketId.toString()
            marketName = HomeDetailFragmentArgs.fromBundle(it).marketName
            gameType = HomeDetailFragmentArgs.fromBundle(it).gameType
            gameStatus = HomeDetailFragmentArgs.fromBundle(it).gameStatus

            // The title becomes "<name>-OPEN GAME" or "<name>-CLOSE GAME", so market "Alpha" with
            // "Running for Close" gives "Alpha-CLOSE GAME". The "Running now" check runs first,
            // and any other game type leaves the title unchanged.
            if (gameType.contains("Running now")) {
                (activity as DashboardActivity).supportActionBar?.setTitle("$marketName-${"Open game".uppercase()}")
            } else if (gameType.contains("Running for Close")) {
                (activity as DashboardActivity).supportActionBar?.setTitle("$marketName-${"Close game".uppercase()}")
            }

            val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
            // Needs a Toolbar with R.id.toolbar in the activity, or the !! throws. Only the first
            // TextView child gets the marquee, and it must be an AppCompatTextView, or the cast
            // throws.
            for (i in 0 until toolbar?.childCount!!) {
                val view = toolbar.getChildAt(i)
                if (view is TextView) {
                    HomeViewModel.enableMarquee(view as AppCompatTextView)
                    break
                }
            }

        }

        // Without a connection only a toast is shown, and no job is launched or retried here.
        if (AppUtils.isNetworkAvailable(requireContext())) {

            val request = MarketGameTypesRequest(marketId.toInt())
            homeViewModel.launch(
                MarketGameTypesJob(homeViewModel, request, requireActivity())
            )

        } else {
            ToastUtils.showMessage(
                requireContext(),
                "Internet is not connected. Please check your connection and try again."
            )
        }


        homeDetailAdapter = HomeDetailAdapter(requireContext(), this)

        binding.recyclerViewMarket.apply {
            setHasFixedSize(true)
            // A one-column grid lays the rows out like a vertical list.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = homeDetailAdapter
        }

        // The adapter is assigned before this coroutine starts, so homeDetailAdapter is
        // initialized by the time the observers run. lifecycleScope cancels the coroutine when the
        // fragment is destroyed.
        lifecycleScope.launch {
            HomeDetailObservers(this@HomeDetailFragment).observe()
        }
    }

    override fun onMarketClick(data: MarketListResponse.Data) {

    }

    /**
     * gameType, marketName and gameStatus pass through unchanged from this screen's arguments, and
     * marketId is converted back to Int.
     */
    override fun onGameTypeClick(data: MarketGameTypesListResponse.Data) {
        AppUtils.logButtonClick(tag, data.gameName)
        val action =
            ActionHomeDetailToAddBid(
                data.gameName,
                data.gameNameKey,
                marketId.toInt(),
                gameType,
                marketName,
                gameStatus,
            )
        findNavController().navigate(action)
    }
}
