/*
 * Abstract base activity that wires Hilt injection. It lazily builds one ActivityComponentManager
 * and exposes its generated component. It supplies a view model factory limited to a fixed set of
 * view model class names. The constructor registers an InjectionContextListener of kind 2 for when
 * the activity receives its context, and inject runs its body at most once per instance, guarded
 * by the injected flag.
 */
package app.auth.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.bidmanagement.activity.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ActivityComponentImpl;
import app.di.CrashDetails;
import app.injection.InjectionContextListener;
import app.intrinsics.FragmentUiUtils;

import com.google.common.collect.ImmutableSet;

import java.util.Objects;

public abstract class HiltInjectedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   /**
    * Created on first use in generatedComponent; volatile so that a manager published by one
    * thread is seen fully built by others under the double-checked lock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltInjectedActivity() {
      // Registered in the constructor so the listener is already in place when the activity's
      // context becomes available during creation.
      addOnContextAvailableListener(new InjectionContextListener(this, 2));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      // The activity-level entry point supplies the components that are copied into the builder
      // below.
      ActivityComponentImpl component = (ActivityComponentImpl) FragmentUiUtils.get(ActivityEntryPoint.class, this);
      // getClass throws NullPointerException if the entry point lookup returned null, before any
      // factory is built.
      component.getClass();
      // View models the factory may create for this activity
      ImmutableSet viewModelKeys = ImmutableSet.of("com.example.bidmanagement.viewmodel.AddBankDetailsViewModel",
              "com.example.bidmanagement.viewmodel.AddFundViewModel",
              "com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel",
              "com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel",
              "com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel",
              "com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel",
              new String[]{"com.example.bidmanagement.viewmodel.HomeViewModel",
              "com.example.bidmanagement.viewmodel.MpinViewModel",
              "com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel",
              "com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel",
              "com.example.bidmanagement.viewmodel.PassbookViewModel",
              "com.example.bidmanagement.viewmodel.RegisterViewModel",
              "com.example.bidmanagement.viewmodel.SettingsViewModel",
              "com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel",
              "com.example.bidmanagement.viewmodel.WalletViewModel",
              "com.example.bidmanagement.viewmodel.WithdrawFundViewModel"});
      CrashDetails builder = new CrashDetails();
      // Fills the builder from the entry point's component: applicationComponent goes into
      // singletonComponent, and singletonComponent into retainedComponent.
      builder.singletonComponent = component.applicationComponent;
      builder.retainedComponent = component.singletonComponent;
      // The 16 names above, six direct arguments plus ten in the array, become the factory's keys;
      // defaultFactory is paired with them, and requireNonNull rejects it if null.
      return new HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultFactory), builder);
   }

   public void inject() {
      // The injected flag makes repeat calls no-ops, so the component lookup and casts run only on
      // the first call.
      if (!this.injected) {
         this.injected = true;
         // Both casts throw ClassCastException if the generated component is not an
         // ActivityInjector or this activity is not a MyBaseActivity.
         ActivityInjector injector = (ActivityInjector) this.generatedComponent();
         MyBaseActivity activity = (MyBaseActivity) this;
         injector.getClass();
      }
   }
}
