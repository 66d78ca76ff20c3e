package com.si.simembers.api

import android.content.Context
import android.os.Bundle
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.belnovex.android.BelnoVexManager
import com.belnovex.android.NetworkUtility
import com.si.simembers.SivApp
import app.logging.Logger
import org.json.JSONObject

// 푸시 매니저 (BelnoVex / Braze 연동)
object PushManager {
    /**
     * Built on first use from the application context. Only getPushList uses it; the other calls
     * take the receiver Context.
     */
    private val pushInstance by lazy {
        BelnoVexManager.getInstance(SivApp.getAppContext())
    }
    // 광고성, 비광고성 푸시 서비스 상태 결과값 확인
    fun Context.checkPush(cpath: String?, cvalue: String?, clabel: String?) {
        // The listener is null, so the result of this check never reaches the caller.
        BelnoVexManager.getInstance(this).checkPush(cpath, cvalue, clabel, null)
    }

    // 푸시 단말 정보 조회
    fun Context.getDeviceInfo(
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = null,
        onError: ((String?, String?) -> Unit)? = null
    ) {
        BelnoVexManager.getInstance(this).getDeviceInfo(object : NetworkUtility.ObjectListener {
            override fun onComplete(result: String?, resultMsg: String?, resultObj: JSONObject?) {
                Logger.info("BelnoVex onSuccess >> code : $result || message : $resultMsg")
                onSuccess?.invoke(result, resultMsg, resultObj)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                Logger.error("BelnoVex onError >> code : $errorCode || message : $errorMsg")
                onError?.invoke(errorCode, errorMsg)

            }
        })
    }
    /**
     * The result may be null, and it is logged and returned unchanged.
     */
    fun Bundle.getMode(): String? {
        val mode = BelnoVexManager.getPushMode(this)
        Logger.info("BelnoVex Bundle getMode >> " + mode)
        return mode
    }
    fun Bundle.getMsgId(): String? {
        val msgId = BelnoVexManager.getMessageId(this)
        Logger.info("BelnoVex Bundle getMsgId >> " + msgId)
        return msgId
    }
    fun Bundle.getMsgLabel(): String? {
        val msgLabel = BelnoVexManager.getMessageLabel(this)
        Logger.info("BelnoVex Bundle getMsgLabel >> " + msgLabel)
        return msgLabel
    }
    // 푸시 이력 정보 조회
    fun getPushList(
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = null,
        onError: ((String?, String?) -> Unit)? = null
    ) {
        pushInstance.getPushList(object : NetworkUtility.ObjectListener {
            override fun onComplete(result: String?, resultMsg: String?, resultObj: JSONObject?) {
                Logger.info("BelnoVex onSuccess >> code : $result || message : $resultMsg")
                onSuccess?.invoke(result, resultMsg, resultObj)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                Logger.error("BelnoVex onError >> code : $errorCode || message : $errorMsg")
                onError?.invoke(errorCode, errorMsg)

            }
        })
    }
    fun Bundle.getWebLink(): String? {
        // This reads the raw bundle key directly rather than going through a BelnoVexManager
        // helper, and returns null when the key is absent.
        val webLink = this.getString("data.weblink")
        Logger.info("BelnoVex Bundle getWebLink >> " + webLink)
        return webLink
    }
    // 광고성 푸시 수신동의 저장 및 변경
    fun Context.setAdvertisePushEnable(
        isEnable: Boolean,
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = null,
        onError: ((String?, String?) -> Unit)? = null
    ) {
        val braze = Braze.getInstance(this)
        // Braze is updated before BelnoVex and whatever BelnoVex returns, so the attribute
        // stays set even if the BelnoVex call fails. With no current Braze user, nothing is
        // written.
        braze.currentUser?.setCustomUserAttribute(
            "isAppPushAgreement",
            isEnable
        )
        BelnoVexManager.getInstance(this).setAdvertisePushEnable(
            isEnable,
            objectListener(onSuccess, onError)
        )
    }

    // 푸시 단말 정보 전송
    fun Context.setDevice(
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = null,
        onError: ((String?, String?) -> Unit)? = null
    ) {
        BelnoVexManager.getInstance(this).setDevice(objectListener(onSuccess, onError))
    }

    // 단말에 회원번호(mbrNo) 설정
    fun Context.setIdentity(
        mbrNo: String?,
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = null,
        onError: ((String?, String?) -> Unit)? = null
    ) {
        // A null or empty mbrNo returns here without calling onSuccess or onError, so callers
        // waiting on a callback get no result.
        if (mbrNo.isNullOrEmpty()) {
            Logger.info("setIdentity 과정에서 mbrNo 값이 없습니다.")
            return
        }
        BelnoVexManager.getInstance(this).setIdentity(
            mbrNo,
            objectListener(onSuccess, onError)
        )
    }
    // 푸시 수신동의 (광고성/비광고성 전체 수신동의)
    fun Context.setPushEnable(
        isEnable: Boolean,
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = null,
        onError: ((String?, String?) -> Unit)? = null
    ) {
        val braze = Braze.getInstance(this)
        // Enabling maps to OPTED_IN and disabling to UNSUBSCRIBED. This runs before the BelnoVex
        // request and is not rolled back if that request fails.
        if(isEnable) braze.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
        else braze.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)

        BelnoVexManager.getInstance(this).setPushEnable(
            isEnable,
            objectListener(onSuccess, onError)
        )
    }
    // 결과를 로그로 남기고 콜백으로 전달하는 BelnoVex 리스너
    private fun objectListener(
        onSuccess: ((String?, String?, JSONObject?) -> Unit)? = { _, _, _ -> },
        onError: ((String?, String?) -> Unit)? = { _, _ -> }
    ) = object :
        NetworkUtility.ObjectListener {
        override fun onComplete(result: String?, resultMsg: String?, resultObj: JSONObject?) {
            Logger.info("BelnoVex onSuccess >> code : $result || message : $resultMsg")
            onSuccess?.invoke(result, resultMsg, resultObj)
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            Logger.error("BelnoVex onError >> code : $errorCode || message : $errorMsg")
            onError?.invoke(errorCode, errorMsg)
        }
    }
}
