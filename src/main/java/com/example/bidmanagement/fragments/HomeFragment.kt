/*
 * Builds the dashboard's home screen around the activity-scoped HomeViewModel. onViewCreated binds
 * the views, wires the four shortcut rows to HomeClickListener2 by index, installs the back
 * handler, starts HomeObserver in the view's lifecycle scope and calls loadHome. loadHome only
 * starts four view-model jobs and returns without waiting for them. MarketAdapter reports taps
 * back through the HomeDetailCallback methods this fragment implements.
 */
package com.example.bidmanagement.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.bid.adapter.MarketAdapter
import app.bid.callbacks.DialogActionListener
import app.bid.callbacks.HomeClickListener2
import app.bid.callbacks.HomeObserver
import app.bid.callbacks.HomeToHomeDetailDirections
import app.bid.listener.HomeDetailCallback
import app.coroutines.HomeDataJob
import app.coroutines.HomeStatusJob
import app.coroutines.MarketListJob
import app.coroutines.home
import app.util2.AppUtils
import com.dp777.live.R
import com.dp777.live.databinding.FragmentHomeBinding
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.api.request.MarketListRequest
import com.example.bidmanagement.api.response.MarketGameTypesListResponse
import com.example.bidmanagement.api.response.MarketListResponse
import com.example.bidmanagement.models.AppVersions
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.WindowUtils

/**
 * The dashboard's start screen: wallet balance in the toolbar, the notice marquee, support
 * contacts, add-money / withdraw shortcuts and the market list. A tapped market opens its detail.
 */
class HomeFragment : Fragment(), HomeDetailCallback {

    @JvmField
    val logTag: String = HomeFragment::class.java.simpleName

    /** URL of the APK offered by the force-update dialog. */
    @JvmField
    var searchQuery: String = ""

    /** Set once the force-update dialog is shown; back then no longer offers the exit dialog. */
    @JvmField
    var loaded: Boolean = false

    lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: HomeViewModel
    lateinit var marketAdapter: MarketAdapter

    @JvmField
    val marketItems = ArrayList<MarketListResponse.Data>()

    @JvmField
    val gameTypes = ArrayList<AppVersions>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.logButtonClick(logTag, "onViewCreated")
        // Scoped to the activity, so the same HomeViewModel is shared with the activity's other
        // fragments and outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        // The cast assumes DashboardActivity hosts this fragment; any other host throws
        // ClassCastException here.
        HomeViewModel.setHomeViewsVisible(requireActivity() as DashboardActivity, false)

        // The adapter gets this fragment as its callback, so market taps arrive at onMarketClick.
        marketAdapter = MarketAdapter(requireContext(), this)
        binding.rclMarketList.layoutManager = LinearLayoutManager(requireContext())
        binding.rclMarketList.adapter = marketAdapter

        // All four rows use the same listener class; the second argument, 0 to 3 in row order,
        // selects which action it runs.
        binding.llAddMoney.setOnClickListener(HomeClickListener2(this, 0))
        binding.llWithdraw.setOnClickListener(HomeClickListener2(this, 1))
        binding.llWhatsapp.setOnClickListener(HomeClickListener2(this, 2))
        binding.llTelegram.setOnClickListener(HomeClickListener2(this, 3))
        binding.swipeRefresh.setOnRefreshListener { loadHome() }

        // Tied to viewLifecycleOwner, so the callback goes away with this view instead of catching
        // back presses on later screens; while it is registered, back never reaches the default
        // handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })

        // The cast gives HomeObserver the suspend-block type launch expects; running in the view's
        // lifecycle scope cancels it when the view is destroyed.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = HomeObserver(this, null) as suspend CoroutineScope.() -> Unit)
        loadHome()
    }

    /** Refreshes the token, the app settings, the wallet balance and the market list. */
    fun loadHome() {
        val act = requireActivity()
        if (AppUtils.isNetworkAvailable(act)) {
            AppUtils.toggleLoader(act, true)
            // The four jobs start back to back without waiting, so they can finish in any order.
            viewModel.launch { viewModel.HomeStatusJob(act) }
            viewModel.launch { viewModel.home(act) }
            viewModel.launch { viewModel.HomeDataJob(act) }
            viewModel.launch { viewModel.MarketListJob(MarketListRequest(), act) }
        } else {
            // No job started, so the refresh spinner has to be stopped here or it keeps spinning.
            binding.swipeRefresh.isRefreshing = false
            ToastUtils.showToast(act, "Internet is not connected. Please check your connection and try again.")
        }
    }

    /** Back on home asks before leaving the app (unless the force-update dialog is up). */
    fun showExitDialog() {
        // While loaded is true, back does nothing at all, because this callback still consumes the
        // press.
        if (!loaded) {
            AddOrChangeBankDetailsFragment.isDetailsChanged = true
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.custom_dialog_app_exit)
            // If the layout has no such id the ?. call skips it and the button gets no listener;
            // DialogActionListener gets action 0 for No and 1 for Yes.
            dialog.findViewById<AppCompatButton>(R.id.btnNo)?.setOnClickListener(DialogActionListener(this, dialog, 0))
            dialog.findViewById<AppCompatButton>(R.id.btnYes)?.setOnClickListener(DialogActionListener(this, dialog, 1))
            dialog.window?.let { WindowUtils.applyStyle(0, it) }
            dialog.show()
        }
    }

    override fun onMarketClick(data: MarketListResponse.Data) {
        AppUtils.logButtonClick(logTag, data.name)
        // Passes the market's id, name, status text and status code as the detail screen's
        // arguments.
        findNavController().navigate(
            HomeToHomeDetailDirections(data.id, data.name, data.currentStatusStr, data.currentStatus)
        )
    }

    override fun onGameTypeClick(data: MarketGameTypesListResponse.Data) {
    }

    companion object {
        /**
         * Companion fields are static, so one value is shared by every HomeFragment and survives
         * view recreation.
         */
        @JvmField
        var defaultTab: Int = 0

        @JvmField
        var DEFAULT_INT: Int = 0
    }
}
