/*
 * Signed-in host activity that inflates its layout and gets two activity-scoped view models. It
 * wires the drawer, bottom navigation and nav host, starts a DashboardObserver coroutine and, when
 * online, loads data through registerLoadCoroutine. Screens call back into it to set the toolbar
 * title.
 */
package com.example.bidmanagement.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth.callbacks.ActionClickListener
import app.auth.callbacks.BaseFlowActivity
import app.auth.callbacks.DashboardNavListener
import app.auth.callbacks.DashboardObserver
import app.coroutines.registerLoadCoroutine
import app.util2.AppUtils
import com.dp777.live.R
import com.dp777.live.databinding.ActivityDashboardBinding
import com.example.bidmanagement.viewmodel.HomeViewModel
import com.example.bidmanagement.viewmodel.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The signed-in host: toolbar with the wallet, navigation drawer, bottom navigation and the nav host
 * of every dashboard screen. Fetches and stores the user's details on start.
 */
class DashboardActivity : BaseFlowActivity(0) {

    /**
     * The class's simple name; logTag reuses it for logging.
     */
    @JvmField
    val screenTag: String = DashboardActivity::class.java.simpleName

    @JvmField
    val logTag: String = screenTag

    lateinit var binding: ActivityDashboardBinding
    lateinit var navController: NavController
    lateinit var viewModel: RegisterViewModel
    lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        // The layout must be set before the nav host is looked up, since that fragment is created
        // from it.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Scoped to this activity, so fragments that ask for the activity's view models get these
        // same instances.
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        // The cast throws if the navHostFragment container holds no NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = host.navController

        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.open, R.string.close)
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState()

        // One listener class serves both menus; 0 and 1 tell the bottom bar from the drawer.
        binding.bottomNavigation.setOnItemSelectedListener(DashboardNavListener(this, 0))
        binding.navView.setNavigationItemSelectedListener(DashboardNavListener(this, 1))
        binding.imgHome.setOnClickListener(ActionClickListener(0, this))
        // Each destination change overwrites the title with the destination's label, so a title
        // from setToolbarTitle lasts only until the next navigation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.title = destination.label
        }

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = DashboardObserver(this, null) as suspend CoroutineScope.() -> Unit)

        AppUtils.logButtonClick(logTag, "onCreate")
        // When offline, nothing is loaded here and this method schedules no retry.
        if (AppUtils.isNetworkAvailable(this)) {
            // Runs in the view model's scope, so a load survives a configuration change, but the
            // recreated activity's onCreate starts another one.
            viewModel.launch { registerLoadCoroutine(viewModel, this@DashboardActivity) }
        }
    }

    /** The screens set the toolbar title through the host. */
    fun getNavigator(): DashboardActivity? = this

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    companion object {
        @JvmField
        var REQUEST_CODE: Int = 0
    }
}
