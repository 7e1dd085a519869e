/*
 * Builds the funds menu as six rows, each an icon with a title and description from string
 * resources, shown in a vertical RecyclerView whose rows go to FundsItemHandler along with this
 * fragment. The fragment must be hosted by DashboardActivity. The list is filled only when that
 * activity's homeViewModel is non-null; otherwise the layout comes back with an empty list.
 */
package com.example.bidmanagement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.bid.adapter.ModelListAdapter
import app.util2.AppUtils
import com.dp777.live.R
import com.dp777.live.databinding.FragmentFundsBinding
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.models.FundsModel
import crashreport.ToastUtils

class FundsFragment : Fragment() {

    lateinit var binding: FragmentFundsBinding
    private val tag = FundsFragment::class.java.simpleName
    private lateinit var helper: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v = inflater.inflate(R.layout.fragment_funds, container, false)
        binding = FragmentFundsBinding.bind(v)
        // container is forced non-null, so inflating this fragment without a parent view group
        // throws before anything is shown.
        helper =  ToastUtils.navController(container!!)
        AppUtils.logButtonClick(tag, "")

        // The cast throws ClassCastException if another activity hosts this fragment.
        if ((activity as DashboardActivity).homeViewModel == null) {
        } else {


            val rcl = binding.rclFunds
            val resources = requireContext().resources

            rcl.layoutManager = LinearLayoutManager(requireContext())
            // Row order is fixed: add fund, withdraw fund, add bank detail, deposit history,
            // withdraw history, bank changes history. The deposit-history row reuses the add-fund
            // icon, and the bank-changes row reuses the add-bank-detail icon. FundsItemHandler
            // gets 6, which equals the row count.
            rcl.adapter = ModelListAdapter(
                arrayOf(
                    FundsModel(
                        R.drawable.ic_add_fund,
                        resources.getString(R.string.add_fund_title),
                        resources.getString(R.string.add_fund_desc)
                    ),
                    FundsModel(
                        R.drawable.ic_withdraw_fund,
                        resources.getString(R.string.withdraw_fund_title),
                        resources.getString(R.string.withdraw_fund_desc)
                    ),

                    FundsModel(
                        R.drawable.ic_bank_changes,
                        resources.getString(R.string.add_bank_detail_title),
                        resources.getString(R.string.add_bank_detail_desc)
                    ),
                    FundsModel(
                        R.drawable.ic_add_fund,
                        resources.getString(R.string.fund_deposit_history_title),
                        resources.getString(R.string.fund_deposit_history_desc)
                    ),
                    FundsModel(
                        R.drawable.ic_fund_withdraw_history,
                        resources.getString(R.string.fund_withdraw_history_title),
                        resources.getString(R.string.fund_withdraw_history_desc)
                    ),
                    FundsModel(
                        R.drawable.ic_bank_changes,
                        resources.getString(R.string.bank_changes_history_title),
                        resources.getString(R.string.bank_changes_history_desc)
                    )
                ).toList(),
                FundsItemHandler(6, this)
            )

        }

        return binding.root
    }
}
