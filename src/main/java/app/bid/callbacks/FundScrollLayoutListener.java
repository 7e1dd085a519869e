/*
 * Reacts to each global layout of a fund screen by checking whether part of the window is hidden,
 * which is how an open soft keyboard shows up, and scrolling the screen's NestedScrollView to
 * match. The type given at construction picks the screen: 0 casts the fragment to AddFundFragment
 * and any other value casts it to WithdrawFundFragment, so a mismatched pair fails with a
 * ClassCastException on the first layout. Both branches use the same test: when more than 15
 * percent of the root view's height lies below the visible window frame, the scroll view moves to
 * its bottom coordinate, otherwise to its top coordinate.
 */
package app.bid.callbacks;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.example.bidmanagement.fragments.AddFundFragment;
import com.example.bidmanagement.fragments.WithdrawFundFragment;

import com.dp777.live.databinding.AddFundBinding;
import com.dp777.live.databinding.FragmentWithdrawFundBinding;
import app.intrinsics.KotlinHelpers;

/**
 * As an OnGlobalLayoutListener it is called on every global layout of the tree it is added to, so
 * the scroll position is set again on each layout, not only when the keyboard state changes.
 */
public final class FundScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Fragment fragment;
    /**
     * Screen selector: 0 for the add-fund screen, any other value for the withdraw screen.
     */
    public final int type;

    public FundScrollLayoutListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int scrollPosition;
        switch (this.type) {
            case 0:
                AddFundFragment addFundFragment = (AddFundFragment) this.fragment;
                boolean inProgress = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(addFundFragment, "this$0");
                // getWindowVisibleDisplayFrame fills this with the part of the window left
                // visible, so rect.bottom drops when the keyboard covers the lower part.
                Rect rect = new Rect();
                AddFundBinding addFundBinding = addFundFragment.binding;
                if (addFundBinding != null) {
                    ((RelativeLayout) addFundBinding.rootLayout).getWindowVisibleDisplayFrame(rect);
                    AddFundBinding addFundBinding2 = addFundFragment.binding;
                    if (addFundBinding2 != null) {
                        int height = ((RelativeLayout) addFundBinding2.rootLayout).getRootView().getHeight();
                        // With a root height of 2000 and a visible bottom of 1200, the hidden 800
                        // exceeds 0.15 × 2000 = 300, so the view scrolls to its bottom; with a
                        // visible bottom of 1900, the hidden 100 is under 300 and it scrolls to
                        // its top.
                        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
                            // scrollTo receives the scroll view's own bottom or top coordinate
                            // within its parent, as getBottom and getTop return it.
                            AddFundBinding addFundBinding3 = addFundFragment.binding;
                            if (addFundBinding3 != null) {
                                ((NestedScrollView) addFundBinding3.scrollView).scrollTo(0, ((NestedScrollView) addFundBinding3.scrollView).getBottom());
                                return;
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            AddFundBinding addFundBinding4 = addFundFragment.binding;
                            if (addFundBinding4 != null) {
                                ((NestedScrollView) addFundBinding4.scrollView).scrollTo(0, ((NestedScrollView) addFundBinding4.scrollView).getTop());
                                return;
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
            default:
                // Every non-zero type lands here and is cast to WithdrawFundFragment.
                WithdrawFundFragment withdrawFragment = (WithdrawFundFragment) this.fragment;
                int defaultIndex = WithdrawFundFragment.DEFAULT_INDEX;
                KotlinHelpers.assertParamNotNull(withdrawFragment, "this$0");
                Rect rect2 = new Rect();
                FragmentWithdrawFundBinding registerBinding = withdrawFragment.binding;
                if (registerBinding != null) {
                    ((RelativeLayout) registerBinding.rootLayout).getWindowVisibleDisplayFrame(rect2);
                    FragmentWithdrawFundBinding registerBinding2 = withdrawFragment.binding;
                    if (registerBinding2 != null) {
                        int height2 = ((RelativeLayout) registerBinding2.rootLayout).getRootView().getHeight();
                        NestedScrollView scrollView;
                        // Same 15 percent test as the add-fund branch; each outcome only chooses
                        // the position, and the single scrollTo below applies it.
                        if (((double) (height2 - rect2.bottom)) > ((double) height2) * 0.15d) {
                            FragmentWithdrawFundBinding registerBinding3 = withdrawFragment.binding;
                            if (registerBinding3 != null) {
                                scrollView = (NestedScrollView) registerBinding3.scrollView;
                                scrollPosition = scrollView.getBottom();
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            FragmentWithdrawFundBinding registerBinding4 = withdrawFragment.binding;
                            if (registerBinding4 != null) {
                                scrollView = (NestedScrollView) registerBinding4.scrollView;
                                scrollPosition = scrollView.getTop();
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        }
                        scrollView.scrollTo(0, scrollPosition);
                        return;
                    }
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                KotlinHelpers.throwUninitialized("binding");
                throw null;
        }
    }
}
