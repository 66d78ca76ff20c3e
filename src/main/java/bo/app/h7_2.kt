/*
 * Adapts RxJava results for the app's screens. One class serves as both a Function and a Consumer,
 * and the secondary constructor used fixes an integer tag that selects the behaviour and how the
 * stored target is cast. As a Function it turns a Throwable into a Single emitting a failed
 * Result, so errors travel downstream as values. As a Consumer it unwraps a Result. It then either
 * applies push opt-in settings to the activity or posts the response, or null on failure, to a
 * view model's LiveData. On the big promotion, deal and live paths it also marks the matching
 * AppState loader finished.
 */
package bo.app

import com.si.simembers.MainActivity
import io.reactivex.Single
import com.si.simembers.api.PushManager
import com.si.simembers.model.PushOptInInfo
import com.si.simembers.model.big_promotion.BigPromotionResponse
import com.si.simembers.model.deal.DealResponse
import com.si.simembers.model.home.MainHomeResponse
import com.si.simembers.model.live.SiLiveResponse
import app.home.BigPromoViewModel
import app.home.DealViewModel
import app.home.HomeViewModel
import app.home.LiveViewModel
import app.logging.Logger
import kotlin.reflect.KProperty
import app.data.AppState
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function


/**
 * Shared callback object: [tag] picks which wrapped [target] and which behaviour each callback applies.
 */
class h7_2 private constructor(
    val tag: Int,
    val target: Any
) :
    Function<Any?, Any?>,
    Consumer<Any?> {

    /**
     * Each constructor pins a distinct tag, and the primary constructor is private, so only these
     * six tag values can be produced.
     */
    constructor(activity: MainActivity) : this(21, activity)

    constructor(viewModel: DealViewModel) : this(27, viewModel)

    constructor(viewModel: LiveViewModel) : this(29, viewModel)

    constructor(viewModel: BigPromoViewModel) : this(26, viewModel)

    constructor(viewModel: HomeViewModel) : this(28, viewModel)

    constructor(properties: Array<KProperty<*>>) : this(22, properties)

    /**
     * apply has a single branch, so it assumes the tag-22 target, an array of properties, and a
     * Throwable argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(request: Any): Any? {
        when (tag) {
            else -> {
                val listener = target as Array<KProperty<*>>
                val event = request as Throwable
                // Wrapping the error as Result.failure inside Single.just yields a successful
                // stream, so a Consumer such as accept sees the failure through exceptionOrNull
                // rather than as an error signal.
                return Single.just(Result.failure<Any?>(event))
            }
        }
    }

    override fun accept(handler: Any?) {
        // The last branch handles every tag not listed, and expects a LiveViewModel target.
        when (tag) {
            // Scans the opt-in entries in order. The first whose value is exactly "Y" or "N" sets
            // both general and advertising push to the same flag and ends the call; for example,
            // "Y" enables both.
            21 -> {
                val fragment = target as MainActivity
                val response = handler as Result<*>
                val value = response.getOrNull()
                if (response.exceptionOrNull() == null) {
                    val list = (value as PushOptInInfo).list
                    if (list != null) {
                        for (optIn in list) {
                            val pushValue = optIn.value
                            // Null values, or ones such as "y", are skipped, so a list with
                            // neither "Y" nor "N" changes nothing and logs nothing.
                            if (pushValue == null || pushValue != "Y" && pushValue != "N") {
                                continue
                            }
                            with(PushManager) {
                                fragment.setPushEnable(pushValue == "Y")
                                fragment.setAdvertisePushEnable(pushValue == "Y")
                            }
                            Logger.tag("push").debug("setPushAlive: $pushValue")
                            return
                        }
                    }
                } else {
                    // The failure is logged at level 3 and no push setting changes.
                    Logger.tag("push").log(3, null, "setPushAlive: onFailure")
                }
                return
            }
            26 -> {
                val key = target as BigPromoViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    val response = value as BigPromotionResponse
                    // A decoded response that reports itself unsuccessful is treated like a
                    // failure, so observers receive null.
                    if (response.isSuccessful()) {
                        key.bigPromoLiveData.postValue(response)
                    } else {
                        key.bigPromoLiveData.postValue(null)
                    }
                } else {
                    key.bigPromoLiveData.postValue(null)
                }
                // Runs after both outcomes, so the loading flag clears on success and failure
                // alike.
                AppState.bigPromotionLoading.finish()
                return
            }
            27 -> {
                val observer = target as DealViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    val response = value as DealResponse
                    if (response.isSuccessful()) {
                        observer.deal.postValue(response)
                    } else {
                        observer.deal.postValue(null)
                    }
                } else {
                    observer.deal.postValue(null)
                }
                AppState.dealLoading.finish()
                return
            }
            28 -> {
                val musicList = target as HomeViewModel
                val response1 = handler as Result<*>
                val value = response1.getOrNull()
                if (response1.exceptionOrNull() == null) {
                    val response = value as MainHomeResponse
                    if (response.isSuccessful()) {
                        musicList.homeLiveData.postValue(response)
                    } else {
                        musicList.homeLiveData.postValue(null)
                    }
                } else {
                    musicList.homeLiveData.postValue(null)
                }
                // This path posts to homeLiveData but finishes no AppState loader.
                return
            }
            else -> {
                val music = target as LiveViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    // Unlike the other paths, there is no isSuccessful check here, and a null
                    // value is posted as is.
                    val response = value as SiLiveResponse?
                    music.siLive.postValue(response)
                } else {
                    music.siLive.postValue(null)
                }
                // Clears the live cache loader after either outcome.
                AppState.liveCache.finish()
                return
            }
        }
    }

}
