/*
 * Stores the visitor id from a VisitorIdResult under the "VisitorId" preference; if anything
 * throws, it stores a fixed fallback text instead, so the key is written in both cases.
 */
package app.util2

import app.context.AppContextHolder
import prefs.PreferenceStore
import app.bid.callbacks.ActivityUtils
import visitor.VisitorIdResult

object VisitorIdResultHandler : Function1<VisitorIdResult,Unit>{
    override fun invoke(result: VisitorIdResult) {

        try {
            val visitorId = result.visitorId;
            ActivityUtils.init(AppContextHolder.appContext());
            PreferenceStore.putString("VisitorId",visitorId)

        } catch (e: Exception) {
            ActivityUtils.init(AppContextHolder.appContext());
            PreferenceStore.putString("VisitorId","Not able to retrieve visitor id")

        }
    }
}
