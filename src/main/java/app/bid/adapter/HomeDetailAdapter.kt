/*
 * Shows a market's game types from the public items list; callers fill or replace items and then
 * call refresh to redraw. Each bound row gets a fresh click handler that carries its data and
 * position.
 */
package app.bid.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.bid.listener.HomeDetailCallback
import com.dp777.live.databinding.ItemHomeDetailBinding
import com.example.bidmanagement.api.response.MarketGameTypesListResponse
import recycler.AdapterBase
import recycler.BaseViewHolder

/**
 * The game types of one market. A row tap goes to gameTypeListener through ClickHandler's game-type
 * branch (opcode 3).
 */
class HomeDetailAdapter(context: Context, @JvmField val gameTypeListener: HomeDetailCallback) : AdapterBase() {

    @JvmField
    val items: ArrayList<MarketGameTypesListResponse.Data> = ArrayList()

    class GameTypeViewHolder(@JvmField val binding: ItemHomeDetailBinding) : BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        GameTypeViewHolder(ItemHomeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = items[position]
        (holder as GameTypeViewHolder).binding.txtGameName.text = data.gameName
        // The handler is given the data and position of this bind.
        holder.itemView.setOnClickListener(ClickHandler(this, data, position, 3))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Redraws every row; this is needed after items changes, because the list itself sends no
     * notifications.
     */
    fun refresh() = notifyDataSetChanged()
}
