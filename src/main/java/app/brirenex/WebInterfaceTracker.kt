/*
 * Bridges JavaScript in a WebView to native analytics and to a host listener. Each
 * @JavascriptInterface method takes string arguments from the page, converts them, and forwards
 * them to Firebase Analytics, AppsFlyer or Braze, or to the WebActionListener. JSON arrives as
 * text and is parsed here. The Firebase and AppsFlyer methods catch JSON errors themselves, while
 * the Braze calls run inside runSafely. Apart from the callback nothing is stored, and the Braze
 * user is looked up on every use.
 */
package app.brirenex

import android.os.Bundle
import android.webkit.JavascriptInterface
import app.ui.AppUtils
import app.logging.Logger
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.si.simembers.SivApp
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *
 * bz -> braze
 *
 */

class WebInterfaceTracker(val callback: WebActionListener?) {

    /**
     * Re-read on every access rather than cached. When it is null, the safe calls below skip the
     * attribute update silently.
     */
    private val brazeUser: BrazeUser?
        get() = Braze.getInstance(SivApp.appContext).currentUser

    /**
     * Catches any Throwable, including the ones the Braze methods throw for unknown types, and
     * only logs it. For example, key "age" with args "abc", "INTEGER" logs "key: age, args: abc,
     * INTEGER".
     */
    fun runSafely(key: String, args: Array<Any?>, block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Logger.log("key: $key, args: ${args.joinToString()}")
            t.printStackTrace()
        }
    }

    @JavascriptInterface
    fun gaRecordEvent(name: String?, params: String?) {
        Logger.log("WebInterfaceTracker gaRecordEvent, $name, $params")
        val firebaseAnalytics = Firebase.analytics
        if (params != null) {
            try {
                val paramJson = JSONObject(params)
                val keys = paramJson.keys()
                // The event is only sent from inside this check, so a null name, like null params,
                // logs nothing.
                if (name != null) {
                    val pb = ParametersBuilder()

                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = paramJson.opt(key)

                        // Ints become long parameters and strings stay strings. An array becomes
                        // one Bundle per element, with each field stored as its string form, so
                        // [{"id":1}] gives a Bundle with id = "1". Other value types, such as
                        // doubles or booleans, add no parameter.
                        when (value) {
                            is Int -> pb.param(key, value.toLong())
                            is String -> pb.param(key, value.toString())
                            is JSONArray -> {
                                pb.param(key, Array(value.length()) { index ->
                                    val pbBundle = Bundle()
                                    // Throws JSONException when an element is not an object, and
                                    // the outer catch then drops the whole event.
                                    val json = value.getJSONObject(index)
                                    val jsonKeys = json.keys()
                                    while (jsonKeys.hasNext()) {
                                        val jsonKey = jsonKeys.next()
                                        pbBundle.putString(jsonKey, json.opt(jsonKey).toString())
                                    }
                                    pbBundle
                                })
                            }
                        }

                    }

                    firebaseAnalytics.logEvent(name, pb.bundle)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun afRecordEvent(name: String?, params: String?) {
        Logger.log("WebInterfaceTracker afRecordEvent, $name, $params")
        // Stays null when params is null or fails to parse, and the AppsFlyer event is still sent
        // without values.
        var jsonMap: Map<String, Any?>? = null
        if (params != null) {
            try {
                val paramJson = JSONObject(params)
                val tempMap = HashMap<String, Any?>()  // JSONObject maps all have only string keys
                val keys = paramJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // opt keeps org.json types, so nested objects and arrays are passed on as
                    // JSONObject or JSONArray.
                    tempMap[key] = paramJson.opt(key)
                }
                jsonMap = tempMap
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        AppsFlyerLib.getInstance().logEvent(SivApp.appContext, name, jsonMap)
    }

    /**
     * This method and the four after it only log and forward to one listener call. When callback
     * is null, only the log happens.
     */
    @JavascriptInterface
    fun getGiftRecvrContact() {
        Logger.log("getGiftRecvrContact()")
        callback?.onPageFinished()
    }

    @JavascriptInterface
    fun requestContactAccessAuth() {
        Logger.log("MainActivity", "requestContactAccessAuth()")
        callback?.onPageStarted()
    }

    @JavascriptInterface
    fun checkContactAccessAuth() {
        Logger.log("checkContactAccessAuth()")
        callback?.showErrorDialog()
    }

    @JavascriptInterface
    fun accessAuthCheck() {
        Logger.log("WebInterfaceTracker accessAuthCheck")
        callback?.reloadPage()
    }

    @JavascriptInterface
    fun changeAccessAuth() {
        Logger.log("WebInterfaceTracker changeAccessAuth")
        callback?.onPageError()
    }

    @JavascriptInterface
    fun bzArrayOfObjectCustomAttribute(key: String, value: String, type: String) {
        AppUtils.log("bzStringArrayCustomAttribute key: $key, value: $value, valueType: $type")
        // CREATE expects a JSON array and UPDATE a single JSON object. Malformed text or an
        // unknown type throws and is only logged.
        runSafely(key, arrayOf(value, type)) {
            when (type) {
                "CREATE" -> brazeUser?.setCustomUserAttribute(key, JSONArray(value))
                "UPDATE" -> brazeUser?.setCustomUserAttribute(key, JSONObject(value), true)
                else -> throw Throwable("bzArrayOfObjectCustomAttribute invalid type")
            }
        }
    }

    @JavascriptInterface
    fun bzCustomAttribute(key: String, value: String, valueType: String) {
        AppUtils.log("bzCustomAttribute key: $key, value: $value, valueType: $valueType")
        // The text is converted per valueType, so "42" with INTEGER gives 42, while "4.2" with
        // INTEGER throws NumberFormatException and is logged. BOOLEAN never throws, and anything
        // but "true" (any case) gives false.
        runSafely(key, arrayOf(value, valueType)) {
            when (valueType) {
                "STRING" -> brazeUser?.setCustomUserAttribute(key, value)
                "INTEGER" -> brazeUser?.setCustomUserAttribute(key, value.toInt())
                "LONG" -> brazeUser?.setCustomUserAttribute(key, value.toLong())
                "FLOAT" -> brazeUser?.setCustomUserAttribute(key, value.toFloat())
                "BOOLEAN" -> brazeUser?.setCustomUserAttribute(key, value.toBoolean())
                "DOUBLE" -> brazeUser?.setCustomUserAttribute(key, value.toDouble())
                "OBJECT" -> brazeUser?.setCustomUserAttribute(key, JSONObject(value))
                else -> throw Throwable("bzCustomAttribute invalid valueType")
            }
        }
    }

    @JavascriptInterface
    fun bzStringArrayCustomAttribute(key: String, value: String, type: String) {
        AppUtils.log("bzStringArrayCustomAttribute key: $key, value: $value, valueType: $type")
        // SET replaces the array with value parsed by Gson as a string array, e.g. ["a","b"]. ADD
        // and REMOVE treat value as one plain element.
        runSafely(key, arrayOf(value, type)) {
            when (type) {
                "SET" -> brazeUser?.setCustomAttributeArray(key, Gson().fromJson(value, Array<String?>::class.java))
                "ADD" -> brazeUser?.addToCustomAttributeArray(key, value)
                "REMOVE" -> brazeUser?.removeFromCustomAttributeArray(key, value)
                else -> throw Throwable("bzStringArrayCustomAttribute invalid type")
            }
        }
    }

    @JavascriptInterface
    fun bzRecordEvent(name: String?, json: String?) {
        AppUtils.log("bzRecordEvent name: $name, json: $json")
        // A null name is logged under an empty key. A null or empty json sends the event without
        // properties.
        runSafely(name ?: "", arrayOf(json)) {
            val brazeProperties = if (json.isNullOrEmpty()) null else BrazeProperties(JSONObject(json))
            Braze.getInstance(SivApp.appContext).logCustomEvent(name, brazeProperties)
        }
    }

    @JavascriptInterface
    fun bzLogPurchase(productId: String?, currencyCode: String?, price: String?, quantity: String?, purchaseProperties: String?) {
        AppUtils.log("bzLogPurchase productId: $productId, currencyCode: $currencyCode, price: $price, quantity: $quantity, purchaseProperties: $purchaseProperties")
        val brazeProperties = if(purchaseProperties.isNullOrEmpty()) null else BrazeProperties(JSONObject(purchaseProperties))
        // A null quantity defaults to 1 and a null price passes as null. A non-numeric price or
        // quantity throws here and the purchase is only logged.
        runSafely("bzLogPurchase", arrayOf(productId, currencyCode, price, quantity, purchaseProperties)) {
            Braze.getInstance(SivApp.appContext).logPurchase(
                productId,
                currencyCode,
                price?.toBigDecimal(),
                quantity?.toInt() ?: 1,
                brazeProperties
            )
        }
    }

}
