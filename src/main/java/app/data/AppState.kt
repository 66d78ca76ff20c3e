package app.data

import androidx.lifecycle.LiveData
import com.si.simembers.api.ApiManager
import io.reactivex.Single

/**
 * The per-tab requests. MainActivity starts every tab's request when the tabs are built; the tab's
 * view model then gets that same answer (the request is shared, not sent twice) and marks it
 * finished, so its next load asks the server again.
 */
class AppState {
    fun getMainHome(path: String) = homeCache.get(path) { ApiManager.requestMainHome(path) }
    fun getBigPromotion(path: String) = bigPromotionLoading.get(path) { ApiManager.requestMainBigPromotion(path) }
    fun getEventMain(path: String) = eventMainLoading.get(path) { ApiManager.requestEventMain(path) }
    fun getEventInfo() = eventAllListLoading.get("") { ApiManager.requestEventAllList() }
    fun getPopularBest(path: String) = popularBestLoading.get(path) { ApiManager.requestPopularBest(path) }
    fun getDeal(path: String) = dealLoading.get(path) { ApiManager.requestDeal(path) }
    fun getMagazine(path: String) = magazineLoading.get(path) { ApiManager.requestMagazine(path) }
    fun getSiLive(path: String) = liveCache.get(path) { ApiManager.requestSiLive(path) }

    /** One tab's shared request, kept until the tab marks it finished. */
    class TabRequest {
        private var path: String? = null
        private var single: Single<*>? = null

        @Synchronized
        fun <T> get(path: String, request: () -> Single<T>): Single<T> {
            @Suppress("UNCHECKED_CAST")
            val kept = single as Single<T>?
            if (kept != null && path == this.path) return kept
            return request().cache().also { this.path = path; single = it }
        }

        /** True while a request of this tab (e.g. the one MainActivity started) is kept and not yet finished. */
        val isPending: Boolean
            @Synchronized get() = single != null

        @Synchronized
        fun finish() {
            path = null
            single = null
        }
    }

    /** Tells observers that a kept answer (GNB, footer) changed. */
    class Signal : LiveData<Unit>() {
        fun notifyChanged() = postValue(Unit)
    }

    companion object {
        @JvmField val homeCache = TabRequest()
        @JvmField val bigPromotionLoading = TabRequest()
        @JvmField val eventMainLoading = TabRequest()
        @JvmField val eventAllListLoading = TabRequest()
        @JvmField val popularBestLoading = TabRequest()
        @JvmField val dealLoading = TabRequest()
        @JvmField val magazineLoading = TabRequest()
        @JvmField val liveCache = TabRequest()
        @JvmField val gnb = Signal()
        @JvmField val footer = Signal()

        @JvmStatic
        fun resetAll() = listOf(homeCache, bigPromotionLoading, eventMainLoading, eventAllListLoading,
            popularBestLoading, dealLoading, magazineLoading, liveCache).forEach { it.finish() }
    }
}
