/*
 * Fills market rows from the public items list, one view binding per row, and routes taps to the
 * listener with the row's data and position. Callers change items and notify the adapter
 * themselves.
 */
package app.bid.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.bid.listener.HomeDetailCallback
import com.dp777.live.databinding.ItemMarketListBinding
import com.example.bidmanagement.api.response.MarketListResponse
import recycler.AdapterBase
import recycler.BaseViewHolder

/**
 * The home market list: name, today's result, status and bid times. A row tap goes to
 * chooseMarketListener through ClickHandler's market branch.
 */
class MarketAdapter(context: Context, @JvmField val chooseMarketListener: HomeDetailCallback) : AdapterBase() {

    @JvmField
    val items: ArrayList<MarketListResponse.Data> = ArrayList()

    class MarketViewHolder(@JvmField val binding: ItemMarketListBinding) : BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        MarketViewHolder(ItemMarketListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = items[position]
        val binding = (holder as MarketViewHolder).binding
        binding.txtMarketName.text = data.name
        // Gson can leave non-null Kotlin fields null, so the ?. checks are kept.
        @Suppress("UNNECESSARY_SAFE_CALL")
        binding.txtMarketResult.text = data.marketResult?.firstOrNull()?.resultString ?: "***-**-***"
        binding.txtMarketStatus.text = data.currentStatusStr
        binding.txtOpenTime.text = data.openBidTime
        binding.txtCloseTime.text = data.closeBidTime
        holder.itemView.setOnClickListener(ClickHandler(this, data, position, 4))
    }

    override fun getItemCount(): Int = items.size
}
