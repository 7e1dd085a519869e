package app.auth.callbacks;

import android.app.Activity;

import com.example.bidmanagement.activity.MyBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.ActivityComponentImpl;
import app.di.CrashDetails;
import app.intrinsics.FragmentUiUtils;

import java.util.Objects;

/**
 * Base activity that lazily builds its dependency component and supplies a view model factory.
 */
public abstract class HiltInjectedActivity extends d.l_2 implements r9.b_2 {
   /**
    * Volatile so the double-checked creation below publishes a fully built manager to other
    * threads.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltInjectedActivity() {
      l(new d.k_2(this, 2));
   }

   @Override
   public final Object c() {
      // Double-checked locking: the first check avoids taking the lock on every call, the second
      // stops two threads creating separate managers.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   /**
    * Wraps the default factory so the listed view models can be built with injected dependencies
    * and others fall back to the default.
    */
   @Override
   public final androidx.lifecycle.b1_2 j() {
      androidx.lifecycle.b1_2 defaultFactory = super.j();
      ActivityComponentImpl component = (ActivityComponentImpl) (p9.a_2) FragmentUiUtils.get(p9.a_2.class, this);
      component.getClass();
      // View models the factory may create for this activity
      k7.o_2 viewModelKeys = k7.o_2.j("com.example.bidmanagement.viewmodel.AddBankDetailsViewModel",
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
      builder.singletonComponent = component.singletonComponent;
      builder.retainedComponent = component.retainedComponent;
      // Fails fast if the superclass returned no default factory.
      return new p9.e_2(viewModelKeys, Objects.requireNonNull(defaultFactory), builder);
   }

   /**
    * Guarded by the flag so injection happens at most once per instance, even if called again.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ActivityInjector injector = (ActivityInjector) this.c();
         MyBaseActivity activity = (MyBaseActivity) this;
         injector.getClass();
      }
   }
}
