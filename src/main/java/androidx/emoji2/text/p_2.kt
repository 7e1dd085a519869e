/*
 * Gives view models one object through which four server requests run. Each method packs its
 * request and this repository into a call object from app.api.calls and invokes it at once,
 * returning that call's ApiResult. The calls read their strings from a and, on a 401, come back
 * through b.
 */
package androidx.emoji2.text

import android.content.Context
import app.api.calls.PassbookCall
import app.api.calls.FetchBidGameResults
import app.api.calls.FetchBidList
import app.api.calls.MarketListCoroutine
import app.coroutines.SessionManager
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.request.BidGameResultsRequest
import com.example.bidmanagement.api.request.BidListRequest
import com.example.bidmanagement.api.request.MarketListRequest
import com.example.bidmanagement.api.request.WalletDepositHistoryRequest

/**
 * The app's repository (also named AuthContext by some calls): each view model gets its own (kind 1),
 * the application component keeps one (kind 0) for the application Context [a]. The calls in
 * app.api.calls take it for their strings and log out through [b] when the server answers 401.
 */
class p_2(@JvmField val a: Context, @JvmField val kind: Int) {

    /**
     * A new call object is built for every request, so no state carries over from one request to
     * the next.
     */
    suspend fun getBidGameResults(request: BidGameResultsRequest): ApiResult = FetchBidGameResults(request, this)()

    suspend fun getBidList(request: BidListRequest): ApiResult = FetchBidList(request, this)()

    suspend fun getMarketList(request: MarketListRequest): ApiResult = MarketListCoroutine(request, this)()

    suspend fun getWalletDepositHistory(request: WalletDepositHistoryRequest): ApiResult =
        PassbookCall(request, this)()

    companion object {
        /** The session has expired: clears it and opens the login screen. */
        @JvmStatic
        fun b(repository: p_2) {
            // Clears the session tied to the repository's Context a.
            SessionManager.clearSession(repository.a)
        }
    }
}
