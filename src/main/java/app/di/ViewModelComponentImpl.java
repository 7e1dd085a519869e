/*
 * Supplies the app's sixteen view models by class name and gives each its shared dependency. The
 * constructor creates one ViewModelSwitchingProvider per view model with a distinct id from 0 to
 * 15; getHiltViewModelMap pairs each fully qualified class name with its provider for Hilt's
 * factory and for ActivityComponentImpl, which uses only the key set. When a provider's get runs,
 * it calls provideEmojiCompat, which builds a new p_2 from the Context held by the application
 * component's p_2. Nothing is cached, so each request yields a new view model and a new p_2.
 */
package app.di;

import android.content.Context;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl implements ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    public final AppComponentImpl applicationComponent;

    public final ViewModelSwitchingProvider addBankDetailsProvider;

    public final ViewModelSwitchingProvider addFundProvider;

    public final ViewModelSwitchingProvider bankChangeHistoryProvider;

    public final ViewModelSwitchingProvider changeBankDetailsProvider;

    public final ViewModelSwitchingProvider fundDepositHistoryProvider;

    public final ViewModelSwitchingProvider fundWithdrawHistoryProvider;

    public final ViewModelSwitchingProvider homeProvider;

    public final ViewModelSwitchingProvider mpinProvider;

    public final ViewModelSwitchingProvider myBidGameResultsProvider;

    public final ViewModelSwitchingProvider myBidsHistoryProvider;

    public final ViewModelSwitchingProvider passbookProvider;

    public final ViewModelSwitchingProvider registerProvider;

    public final ViewModelSwitchingProvider settingsProvider;

    public final ViewModelSwitchingProvider verifyMobileActivityProvider;

    public final ViewModelSwitchingProvider walletProvider;

    public final ViewModelSwitchingProvider withdrawFundProvider;

    public ViewModelComponentImpl(AppComponentImpl applicationComponent, SingletonComponentImpl singletonComponent) {
        this.applicationComponent = applicationComponent;
        // Each id must match its case in ViewModelSwitchingProvider.get: changing one here alone
        // builds the wrong view model, and an id outside 0 to 15 ends in an AssertionError.
        addBankDetailsProvider = new ViewModelSwitchingProvider(this, 0);
        addFundProvider = new ViewModelSwitchingProvider(this, 1);
        bankChangeHistoryProvider = new ViewModelSwitchingProvider(this, 2);
        changeBankDetailsProvider = new ViewModelSwitchingProvider(this, 3);
        fundDepositHistoryProvider = new ViewModelSwitchingProvider(this, 4);
        fundWithdrawHistoryProvider = new ViewModelSwitchingProvider(this, 5);
        homeProvider = new ViewModelSwitchingProvider(this, 6);
        mpinProvider = new ViewModelSwitchingProvider(this, 7);
        myBidGameResultsProvider = new ViewModelSwitchingProvider(this, 8);
        myBidsHistoryProvider = new ViewModelSwitchingProvider(this, 9);
        passbookProvider = new ViewModelSwitchingProvider(this, 10);
        registerProvider = new ViewModelSwitchingProvider(this, 11);
        settingsProvider = new ViewModelSwitchingProvider(this, 12);
        verifyMobileActivityProvider = new ViewModelSwitchingProvider(this, 13);
        walletProvider = new ViewModelSwitchingProvider(this, 14);
        withdrawFundProvider = new ViewModelSwitchingProvider(this, 15);
    }

    /**
     * Read by Hilt's HiltViewModelFactory: each view model's class name to its provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Builds a new map on each call; the expected size of 16 matches the number of entries,
        // and the builder's build throws IllegalArgumentException if a class name is put twice.
        // The keys are fully qualified class names because Hilt looks up the requested view model
        // by its class name.
        return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(16)
                .put("com.example.bidmanagement.viewmodel.AddBankDetailsViewModel", addBankDetailsProvider)
                .put("com.example.bidmanagement.viewmodel.AddFundViewModel", addFundProvider)
                .put("com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel", bankChangeHistoryProvider)
                .put("com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel", changeBankDetailsProvider)
                .put("com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel", fundDepositHistoryProvider)
                .put("com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel", fundWithdrawHistoryProvider)
                .put("com.example.bidmanagement.viewmodel.HomeViewModel", homeProvider)
                .put("com.example.bidmanagement.viewmodel.MpinViewModel", mpinProvider)
                .put("com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel", myBidGameResultsProvider)
                .put("com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel", myBidsHistoryProvider)
                .put("com.example.bidmanagement.viewmodel.PassbookViewModel", passbookProvider)
                .put("com.example.bidmanagement.viewmodel.RegisterViewModel", registerProvider)
                .put("com.example.bidmanagement.viewmodel.SettingsViewModel", settingsProvider)
                .put("com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel", verifyMobileActivityProvider)
                .put("com.example.bidmanagement.viewmodel.WalletViewModel", walletProvider)
                .put("com.example.bidmanagement.viewmodel.WithdrawFundViewModel", withdrawFundProvider)
                .build();
    }

    /**
     * Every call builds a new p_2 from the application component's Context, so no two view models
     * share one.
     */
    public static p_2 provideEmojiCompat(
          ViewModelComponentImpl component) {
        Context context = component.applicationComponent.emojiCompat.a;
        // Keeps Dagger's non-null contract for provided values: a missing Context fails here with
        // Dagger's message rather than inside a view model.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new p_2(context, 1);
    }
}
