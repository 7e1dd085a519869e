package com.example.bidmanagement.fragments

import android.content.Context
import app.bid.adapter.BidListAdapter
import com.example.bidmanagement.models.SingleDigitBidModel
import crashreport.ToastUtils

// Members that AddBidFragment reads under other names.

/** Shows the bids of [list] (BidListAdapter.updateItems). */
fun BidListAdapter.updateBids(list: ArrayList<SingleDigitBidModel>) = updateItems(list)

/** Shows [message] as a short toast. */
fun showToast(context: Context, message: String?) = ToastUtils.showToast(context, message)
