/*
 * Shows game rate lines in three RecyclerViews. onCreateView inflates the layout and builds the
 * binding. onViewCreated parses the JSON text held in AppUtils.gameRates into one "name :- value"
 * string per key and gives those strings, through a single GameRatesAdapter, to all three lists.
 * The host activity's coordinate layout is made visible both when the view is created and on
 * destroy. Checked exceptions from parsing leave onViewCreated unchanged through rethrow.
 */
package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bid.adapter.GameRatesAdapter;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.util.ResultUtils;

import com.dp777.live.databinding.FragmentGameRatesBinding;

public final class GameRatesFragment extends Fragment {
    /**
     * Null until onCreateView succeeds; onViewCreated checks it before each use.
     */
    public FragmentGameRatesBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        View inflate = inflater.inflate(com.dp777.live.R.layout.fragment_game_rates, container, false);
        // i tracks the ID under lookup so the exception below names the first missing view; e.g.
        // if both king lists exist but rclGameWinRatioForAllBids does not, its resource name goes
        // into the message.
        int i = com.dp777.live.R.id.rclGameKingJackpotGameWinRatio;
        RecyclerView rclGameKingJackpotGameWinRatio = (RecyclerView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.rclGameKingJackpotGameWinRatio);
        if (rclGameKingJackpotGameWinRatio != null) {
            i = com.dp777.live.R.id.rclGameKingStarlinWinRatio;
            RecyclerView rclGameKingStarlinWinRatio = (RecyclerView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.rclGameKingStarlinWinRatio);
            if (rclGameKingStarlinWinRatio != null) {
                i = com.dp777.live.R.id.rclGameWinRatioForAllBids;
                RecyclerView rclGameWinRatioForAllBids = (RecyclerView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.rclGameWinRatioForAllBids);
                if (rclGameWinRatioForAllBids != null) {
                    i = com.dp777.live.R.id.txtGameRateTitle;
                    AppCompatTextView txtGameRateTitle = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.txtGameRateTitle);
                    if (txtGameRateTitle != null) {
                        // The cast assumes the layout root is a NestedScrollView.
                        NestedScrollView root = (NestedScrollView) inflate;
                        this.binding = new FragmentGameRatesBinding(root, rclGameKingJackpotGameWinRatio, rclGameKingStarlinWinRatio, rclGameWinRatioForAllBids, txtGameRateTitle);
                        KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Any Throwable from this block, including JSONException from parsing, goes to rethrow,
        // which throws that same object.
        try {
            KotlinHelpers.assertParamNotNull(view, "view");
            AppUtils.logButtonClick("GameRatesFragment", "");
            // Activity-scoped instance, shared with other fragments of the same activity that ask
            // for this class.
            WithdrawFundViewModel vm = (WithdrawFundViewModel) new ViewModelProvider(requireActivity()).get(WithdrawFundViewModel.class);
            // Makes the host's coordinate layout visible while the rates are shown.
            showCoordinateLayout();
            FragmentGameRatesBinding ratesBinding = this.binding;
            if (ratesBinding == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
            RecyclerView rclGameKingStarlinWinRatio = (RecyclerView) ratesBinding.rclGameKingStarlinWinRatio;
            // requireContext() throws IllegalStateException if the fragment is not attached; the
            // returned value is unused.
            requireContext();
            rclGameKingStarlinWinRatio.setLayoutManager(new LinearLayoutManager(requireContext()));
            FragmentGameRatesBinding ratesBinding2 = this.binding;
            if (ratesBinding2 == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
            RecyclerView rclGameKingJackpotGameWinRatio = (RecyclerView) ratesBinding2.rclGameKingJackpotGameWinRatio;
            requireContext();
            rclGameKingJackpotGameWinRatio.setLayoutManager(new LinearLayoutManager(requireContext()));
            FragmentGameRatesBinding ratesBinding3 = this.binding;
            if (ratesBinding3 == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
            RecyclerView rclGameWinRatioForAllBids = (RecyclerView) ratesBinding3.rclGameWinRatioForAllBids;
            requireContext();
            rclGameWinRatioForAllBids.setLayoutManager(new LinearLayoutManager(requireContext()));
            // ResultUtils.asString turns AppUtils.gameRates into the text parsed here; text that
            // is not a JSON object makes the constructor throw JSONException.
            JSONObject jsonObject = new JSONObject(ResultUtils.asString(AppUtils.gameRates));
            ArrayList arrayList2 = new ArrayList();
            Iterator<String> keys = jsonObject.keys();
            KotlinHelpers.assertNotNullLabeled(keys, "keys(...)");
            Iterator<String> keys2 = keys;
            // Each key adds one line: for {"a":{"name":"Single","value":"10"}} the line is "Single
            // :- 10". A key whose value is not an object gives "null :- null", because
            // concatenating a null reference yields "null"; an object without name or value gives
            // an empty string for that part, since optString returns "" for absent keys.
            while (keys2.hasNext()) {
                JSONObject optJSONObject = jsonObject.optJSONObject(keys2.next());
                arrayList2.add((optJSONObject != null ? optJSONObject.optString("name") : null) + " :- " + (optJSONObject != null ? optJSONObject.optString("value") : null));
            }
            // One adapter over one list is set on all three RecyclerViews below.
            GameRatesAdapter adapter = new GameRatesAdapter(arrayList2);
            FragmentGameRatesBinding ratesBinding4 = this.binding;
            if (ratesBinding4 == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) ratesBinding4.rclGameKingStarlinWinRatio).setAdapter(adapter);
            FragmentGameRatesBinding ratesBinding5 = this.binding;
            if (ratesBinding5 == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) ratesBinding5.rclGameKingJackpotGameWinRatio).setAdapter(adapter);
            FragmentGameRatesBinding ratesBinding6 = this.binding;
            if (ratesBinding6 == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) ratesBinding6.rclGameWinRatioForAllBids).setAdapter(adapter);
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees the catch block end; rethrow never returns,
            // so no RuntimeException is ever built.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("GameRatesFragment", "onDestroy");
        // Shows the coordinate layout again when the fragment is destroyed.
        showCoordinateLayout();
    }

    /**
     * getActivity() is null once the fragment is detached; in that case, or if the host has no
     * coordinateLayout, nothing happens. 0 is View.VISIBLE.
     */
    public final void showCoordinateLayout() {
        View found;
        Activity activity = getActivity();
        CoordinatorLayout coordinateLayout = (activity == null || (found = activity.findViewById(com.dp777.live.R.id.coordinateLayout)) == null) ? null : (CoordinatorLayout) found;
        if (coordinateLayout != null) {
            coordinateLayout.setVisibility(0);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast performs no check and the original exception object
        // is thrown as is; callers infer T as an unchecked type, so they need no throws clause.
        throw (T) thrown;
    }
}
