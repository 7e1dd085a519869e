/*
 * Stands in for sixteen view-model providers with one class, choosing what to build by an integer
 * id fixed at construction. Each get builds a new instance with nothing cached. Every case but 14
 * passes a fresh p_2 from ViewModelComponentImpl.provideEmojiCompat to the view model's
 * constructor, and case 14 builds WalletViewModel with no arguments.
 */
package app.di;

import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;
import com.example.bidmanagement.viewmodel.AddFundViewModel;
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel;
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel;
import com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel;
import com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel;
import com.example.bidmanagement.viewmodel.HomeViewModel;
import com.example.bidmanagement.viewmodel.MpinViewModel;
import com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel;
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel;
import com.example.bidmanagement.viewmodel.PassbookViewModel;
import com.example.bidmanagement.viewmodel.RegisterViewModel;
import com.example.bidmanagement.viewmodel.SettingsViewModel;
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel;
import com.example.bidmanagement.viewmodel.WalletViewModel;
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;

import javax.inject.Provider;

public final class ViewModelSwitchingProvider implements Provider {
    public final ViewModelComponentImpl componentImpl;

    /**
     * Expected in 0 to 15, as set in ViewModelComponentImpl's constructor; any other value makes
     * get throw.
     */
    public final int viewModelId;

    public ViewModelSwitchingProvider(ViewModelComponentImpl componentImpl, int viewModelId) {
        this.componentImpl = componentImpl;
        this.viewModelId = viewModelId;
    }

    @Override
    public final Object get() {
        // For example, addFundProvider was created with id 1, so its get reaches case 1 and
        // returns a new AddFundViewModel holding a new p_2.
        switch (viewModelId) {
            case 0:
                // The same componentImpl is passed in every case, so each view model's p_2 wraps
                // the Context of that component's application component.
                return new AddBankDetailsViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 1:
                return new AddFundViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 2:
                return new BankChangeHistoryViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 3:
                return new ChangeBankDetailsViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 4:
                return new FundDepositHistoryViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 5:
                return new FundWithdrawHistoryViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 6:
                return new HomeViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 7:
                return new MpinViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 8:
                return new MyBidGameResultsViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 9:
                return new MyBidsHistoryViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 10:
                return new PassbookViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 11:
                return new RegisterViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 12:
                return new SettingsViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            case 13:
                return new VerifyMobileActivityViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            // The provideEmojiCompat call still runs for its null check on the Context even though
            // its result is dropped; the MutableLiveData instance is created but not kept.
            case 14:
                ViewModelComponentImpl.provideEmojiCompat(componentImpl);
                WalletViewModel walletViewModel = new WalletViewModel();
                new MutableLiveData();
                return walletViewModel;

            case 15:
                return new WithdrawFundViewModel(ViewModelComponentImpl.provideEmojiCompat(componentImpl));

            default:
                // An id outside 0 to 15 fails here with an AssertionError whose message is the id.
                throw new AssertionError(viewModelId);
        }
    }
}
