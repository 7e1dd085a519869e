/*
 * Shows the user's bid history as RecyclerView rows. onCreateViewHolder inflates
 * item_my_bids_history, checks in a fixed order that every required child exists, and builds a
 * BidHistoryBinding wrapped in a BidHistoryViewHolder that also keeps this adapter.
 * onBindViewHolder reads the bid at the position and fills the title, game type, digit, points,
 * id, date, time and status. The bids list sets the row count, while marketList is reached through
 * the holder's adapter reference. Both lists are stored as passed, so after the caller changes
 * them, refresh must run before the rows show the new data.
 */
package app.bid.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.BidListResponse;

import recycler.BaseViewHolder;
import recycler.AdapterBase;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.bid.callbacks.BidItemClickCallback;

import app.intrinsics.PhoneNumberNormalizer;

import databinding.BidHistoryBinding;

import strings.StringUtils;

import androidx.core.content.ContextCompat;

import app.auth.callbacks.ClickHandler;

import app.util2.AppUtils;

public final class BidHistoryAdapter extends AdapterBase {

    /**
     * Set to BidItemClickCallback.INSTANCE in the constructor and handed to ClickHandler with code
     * 8 for every row tap.
     */
    public final Function1 clickListener;
    /**
     * Raw list of BidListResponse.Data; its size is the row count.
     */
    public final ArrayList bids;
    /**
     * Market entries that are matched against each bid's marketId during binding.
     */
    public final ArrayList marketList;

    public BidHistoryAdapter(ArrayList<BidListResponse.Data> bidContentList, ArrayList<BidListResponse.Data> marketList) {
        this.clickListener = BidItemClickCallback.INSTANCE;
        this.bids = bidContentList;
        this.marketList = marketList;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // The view is not attached here; RecyclerView attaches it when the row is laid out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bids_history, parent, false);
        // missingId is set before each lookup, so the exception names the first view that is
        // absent.
        int missingId = R.id.imgStatus;
        AppCompatImageView imgStatus = (AppCompatImageView) PhoneNumberNormalizer.findChildViewById(view, R.id.imgStatus);
        if (imgStatus != null) {
            missingId = R.id.llBidDate;
            // The five LinearLayoutCompat containers are only checked for presence and are not
            // kept in the binding.
            if ((LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llBidDate) != null) {
                missingId = R.id.llBidId;
                if ((LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llBidId) != null) {
                    missingId = R.id.llDigits;
                    if ((LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llDigits) != null) {
                        missingId = R.id.llGameType;
                        if ((LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llGameType) != null) {
                            missingId = R.id.llPoints;
                            if ((LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llPoints) != null) {
                                missingId = R.id.myBidTitle;
                                AppCompatTextView myBidTitle = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.myBidTitle);
                                if (myBidTitle != null) {
                                    missingId = R.id.txtBidDate;
                                    AppCompatTextView txtBidDate = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtBidDate);
                                    if (txtBidDate != null) {
                                        missingId = R.id.txtBidId;
                                        AppCompatTextView txtBidId = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtBidId);
                                        if (txtBidId != null) {
                                            missingId = R.id.txtMyBidDigit;
                                            AppCompatTextView txtMyBidDigit = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view,
                                                    R.id.txtMyBidDigit);
                                            if (txtMyBidDigit != null) {
                                                missingId = R.id.txtMyBidGameType;
                                                AppCompatTextView txtMyBidGameType = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view,
                                                        R.id.txtMyBidGameType);
                                                if (txtMyBidGameType != null) {
                                                    missingId = R.id.txtMyBidPoints;
                                                    AppCompatTextView txtMyBidPoints = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view,
                                                            R.id.txtMyBidPoints);
                                                    if (txtMyBidPoints != null) {
                                                        missingId = R.id.txtStatus;
                                                        AppCompatTextView txtStatus = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view,
                                                                R.id.txtStatus);
                                                        if (txtStatus != null) {
                                                            missingId = R.id.txtTransactionTime;
                                                            AppCompatTextView txtTransactionTime = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view,
                                                                    R.id.txtTransactionTime);
                                                            if (txtTransactionTime != null) {
                                                                // The root is cast to CardView, so the layout root
                                                                // must be that type; the binding keeps the image and
                                                                // eight text views.
                                                                BidHistoryBinding itemView = new BidHistoryBinding((CardView) view, imgStatus, myBidTitle,
                                                                        txtBidDate, txtBidId, txtMyBidDigit, txtMyBidGameType, txtMyBidPoints, txtStatus,
                                                                        txtTransactionTime);
                                                                // Passing this lets the holder reach marketList
                                                                // during binding.
                                                                return new BidHistoryViewHolder(this, itemView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only returns a BidHistoryViewHolder.
        BidHistoryViewHolder holder = (BidHistoryViewHolder) viewHolder;
        BidListResponse.Data temp = (BidListResponse.Data) bids.get(position);
        // The row's context is needed to resolve status colours through ContextCompat.getColor.
        Context context = holder.itemView.getContext();

        // holder.adapter is the adapter that created the holder, so this reads this adapter's own
        // marketList.
        Iterable markets = holder.adapter.marketList;
        ArrayList filteredList = new ArrayList<>();
        // Every market whose getId() matches the bid's getMarketId() with == is collected, so
        // duplicate entries appear more than once.
        for (Object market : markets) {
            if (((BidListResponse.Data) market).getId() == temp.getMarketId()) {
                filteredList.add(market);
            }
        }

        // When containsIgnoreCase finds "full" in the game session, the title suffix comes from
        // the market game type instead of from the session.
        boolean isFullSangam = StringUtils.containsIgnoreCase(temp.getGameSession(), "full");
        BidHistoryBinding binding = holder.binding;

        if (isFullSangam) {
            // Determine specific type based on marketGameType
            if (StringUtils.containsIgnoreCase(temp.getMarketGameType(), "DOUBLE_DIGIT")) {
                binding.myBidTitle.setText(temp.getBidMarket().getName() + " (JODI DIGIT)");
            } else if (StringUtils.containsIgnoreCase(temp.getMarketGameType(), "HALF_SANGAM_A")) {
                binding.myBidTitle.setText(temp.getBidMarket().getName() + " (HALF SANGAM A)");
            } else if (StringUtils.containsIgnoreCase(temp.getMarketGameType(), "HALF_SANGAM_B")) {
                binding.myBidTitle.setText(temp.getBidMarket().getName() + " (HALF SANGAM B)");
            } else if (StringUtils.containsIgnoreCase(temp.getMarketGameType(), "FULL_SANGAM")) {
                binding.myBidTitle.setText(temp.getBidMarket().getName() + " (FULL SANGAM)");
            }
        } else {
            // For any other session, the session itself goes in brackets; for example, a market
            // named "Main" with session "Open" reads "Main (Open)".
            binding.myBidTitle.setText(temp.getBidMarket().getName() + " (" + temp.getGameSession() + ")");
        }

        // StringUtils.replace is called to swap underscores for spaces in the game type, so
        // HALF_SANGAM_A would be shown as HALF SANGAM A.
        binding.txtMyBidGameType.setText(StringUtils.replace(temp.getMarketGameType(), "_", " "));
        binding.txtMyBidDigit.setText(temp.getBidDigit());
        // String.valueOf turns the amount into text; passing a bare int to setText would select
        // the resource-id overload instead.
        binding.txtMyBidPoints.setText(String.valueOf(temp.getBidAmount()));
        binding.txtBidId.setText(temp.getUuid());

        Dialog loaderDialog = AppUtils.loaderDialog;
        // The date text keeps the first ten characters of the formatDateNoMillis output, and
        // substring throws StringIndexOutOfBoundsException if that result is shorter than ten.
        String text = AppUtils.formatDateNoMillis(temp.getCreatedAt()).substring(0, 10);
        String time = AppUtils.formatDateNoMillis(temp.getCreatedAt()).substring(10);
        binding.txtBidDate.setText(text);
        // The time view gets the whole formatted string, prefixed with ": ".
        binding.txtTransactionTime.setText(": " + AppUtils.formatDateNoMillis(temp.getCreatedAt()));

        // Switching on a String needs a non-null status, or it throws NullPointerException; a
        // value other than the three cases leaves the image, colour and text as they were.
        switch (temp.getStatus()) {
            case "WIN" -> {
                binding.imgStatus.setImageResource(R.drawable.baseline_thumb_up_24);
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.success_green));
                // The winning amount is added to the text, so a win of 500 reads "Congratulations.
                // You won 500 ".
                binding.txtStatus.setText("Congratulations. You won " + temp.getWinningAmount() + " ");
            }
            case "LOSS" ->  {
                binding.imgStatus.setImageResource(R.drawable.baseline_thumb_down_24);
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                binding.txtStatus.setText("Better luck next time ");
            }
            case "PENDING" -> {
                binding.imgStatus.setImageResource(R.drawable.ic_pending_bid);
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                binding.txtStatus.setText("Best of luck ");
            }
        }

        // A fresh listener on each bind carries this bid to the callback together with code 8.
        binding.root.setOnClickListener(new ClickHandler(clickListener, 8, temp));
    }


    @Override
    public final int getItemCount() {
        // The count comes from bids, not from marketList.
        return bids.size();
    }

    // Redraws every row after the lists were refilled.
    public final void refresh() {
        // notifyDataSetChanged gives no positions, so RecyclerView rebinds every visible row and
        // cannot animate individual changes.
        notifyDataSetChanged();
    }
}
