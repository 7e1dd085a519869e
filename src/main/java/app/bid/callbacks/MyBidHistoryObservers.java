package app.bid.callbacks;

import androidx.fragment.app.d1_2;

import com.example.bidmanagement.fragments.MyBidHistoryFragment;
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel;

import app.coroutines.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverAdapter;

public final class MyBidHistoryObservers extends z9.i_2 implements ea.e_2 {
    public final MyBidHistoryFragment fragment;


    public MyBidHistoryObservers(MyBidHistoryFragment myBidHistoryFragment, x9.e_2 continuation) {
        super(2, continuation);
        this.fragment = myBidHistoryFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((MyBidHistoryObservers) i((na.y_2) obj, (x9.e_2) obj2)).n(t9.o_2.a);
    }

    @Override
    public final x9.e_2 i(Object obj, x9.e_2 continuation) {
        return new MyBidHistoryObservers(fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MyBidHistoryFragment myBidHistoryFragment = fragment;
        MyBidsHistoryViewModel myBidsHistoryViewModel = myBidHistoryFragment.viewModel;
        String str = "viewModel";
        if (myBidsHistoryViewModel != null) {
            androidx.lifecycle.d0_2 d0_2 = myBidsHistoryViewModel.bidsHistory;
            d1_2 s10 = myBidHistoryFragment.s();
            MarketListCallback MarketListCallback = new MarketListCallback(myBidHistoryFragment);
            ObserverAdapter observerAdapter = new ObserverAdapter(21, MarketListCallback);
            d0_2.d(s10, observerAdapter);

            myBidsHistoryViewModel = myBidHistoryFragment.viewModel;
            if (myBidsHistoryViewModel != null) {
                androidx.lifecycle.d0_2 d0_22 = myBidsHistoryViewModel.bidsResult;
                d1_2 s11 = myBidHistoryFragment.s();
                MyBidListCallback MyBidListCallback = new MyBidListCallback(myBidHistoryFragment);
                ObserverAdapter observerAdapter2 = new ObserverAdapter(21, MyBidListCallback);
                d0_22.d(s11, observerAdapter2);
                return t9.o_2.a;
            }
        }
        KotlinHelpers.throwUninitialized(str);
        throw null;
    }
}
