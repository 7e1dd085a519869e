/*
 * Launches the OTP login screen for a stored identity and checks that its RegisterViewModel is
 * produced by Hilt's view model factory and is the same instance the activity's ViewModelProvider
 * returns.
 */
package com.example.bidmanagement

import androidx.lifecycle.ViewModelProvider
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.viewmodel.RegisterViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** View models reach the screens through the app's Hilt components. */
class DependencyInjectionTest : AppTest() {

    private fun loginScreen(): LoginWithOtpActivity {
        storeIdentity(newMobile())
        return launch(LoginWithOtpActivity::class.java).get()
    }

    @Test
    fun activityGetsItsViewModelFromTheAppsFactory() {
        val activity = loginScreen()
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val viewModel = activity.viewModel
        assertSame(viewModel, ViewModelProvider(activity)[RegisterViewModel::class.java])
        // Compares the application object by identity with a value reached through the view
        // model's repository.
        assertSame(RuntimeEnvironment.getApplication(), viewModel.repository.a)
    }
}
