/*
 * Holds the push server's REST endpoint addresses and a few readers for stored registration
 * values. Each endpoint field is built once in the static block by appending a JSP name to one
 * shared base, and GCMDeviceRegistration reads these fields when it starts requests. The getters
 * look up the app id, secret, project token and device IDX in SPUtility's preferences and return
 * an empty string when a key is absent. The mutable xmlStorageEnabled flag gates the XML cleanup
 * that GCMDeviceRegistration performs when a token update gets a 404.
 */
package com.belnovex.android;

import android.content.Context;

public class GCMConstants {
    /**
     * Every endpoint field is static final and gets its value exactly once in the static block, so
     * the base address can only be changed there.
     */
    public static final String beConnectedUrl;
    public static final String chgDeviceTokenUrl;
    public static final String checkPushUrl;
    public static final String getAppReportUrl;
    public static final String getDeviceInfoUrl;
    public static final String getPushContentUrl;

    /**
     * Both deprecated list endpoints are still assigned in the static block like the others.
     */
    @Deprecated
    public static final String getPushListPageUrl;

    @Deprecated
    public static final String getPushListUrl;
    public static final String getTagListUrl;
    public static final String removeAllTagUrl;
    public static final String removeIdentityUrl;
    public static final String removeTagUrl;
    public static final String setBeAdPushUrl;
    public static final String setBePushUrl;
    public static final String setDeviceUrl;
    public static final String setIdentity4UniqUrl;
    public static final String setIdentityUrl;
    public static final String setInstallAppUrl;
    public static final String setTagUrl;
    /**
     * Not final, so it can be switched at runtime; it starts true from the static block, and when
     * false the 404 handling skips editing the stored XML but still clears preferences and
     * re-registers.
     */
    public static boolean xmlStorageEnabled;

    static {
        setDeviceUrl = "https://push.sikorea.co.kr/rest/v3/" + "setDevice.jsp";
        chgDeviceTokenUrl = "https://push.sikorea.co.kr/rest/v3/" + "chgDeviceToken.jsp";
        getPushListUrl = "https://push.sikorea.co.kr/rest/v3/" + "getPushList.jsp";
        getPushListPageUrl = "https://push.sikorea.co.kr/rest/v3/" + "getPushListPage.jsp";
        getPushContentUrl = "https://push.sikorea.co.kr/rest/v3/" + "getPushContent.jsp";
        checkPushUrl = "https://push.sikorea.co.kr/rest/v3/" + "checkPush.jsp";
        setBePushUrl = "https://push.sikorea.co.kr/rest/v3/" + "setBePush.jsp";
        setBeAdPushUrl = "https://push.sikorea.co.kr/rest/v3/" + "setBeAdPush.jsp";
        getDeviceInfoUrl = "https://push.sikorea.co.kr/rest/v3/" + "getDeviceInfo.jsp";
        setTagUrl = "https://push.sikorea.co.kr/rest/v3/" + "setTag.jsp";
        removeTagUrl = "https://push.sikorea.co.kr/rest/v3/" + "removeTag.jsp";
        removeAllTagUrl = "https://push.sikorea.co.kr/rest/v3/" + "removeAllTag.jsp";
        getTagListUrl = "https://push.sikorea.co.kr/rest/v3/" + "getTagList.jsp";
        setIdentityUrl = "https://push.sikorea.co.kr/rest/v3/" + "setIdentity.jsp";
        setIdentity4UniqUrl = "https://push.sikorea.co.kr/rest/v3/" + "setIdentity4Uniq.jsp";
        removeIdentityUrl = "https://push.sikorea.co.kr/rest/v3/" + "removeIdentity.jsp";
        getAppReportUrl = "https://push.sikorea.co.kr/rest/v3/" + "getAppReport.jsp";
        setInstallAppUrl = "https://push.sikorea.co.kr/rest/v3/" + "setInstallApp.jsp";
        beConnectedUrl = "https://push.sikorea.co.kr/rest/v3/" + "beConnected.jsp";
        xmlStorageEnabled = true;
    }

    /**
     * IDX is saved by registerDevice after a successful setDevice call and is later sent as
     * token_idx; before that this returns an empty string.
     */
    public static String getDeviceIDX(Context context) {
        return SPUtility.getInstance(context).prefs.getString("IDX", "");
    }

    /**
     * The project token is sent to the server as the "device" parameter.
     */
    public static String getProjectID(Context context) {
        return SPUtility.getInstance(context).prefs.getString("belnovex_project_id", "");
    }

    public static String getProjectToken(Context context) {
        return SPUtility.getInstance(context).prefs.getString("belnovex_project_token", "");
    }

    /**
     * The app id and secret are sent as the "appid" and "appkey" parameters of every registration
     * request.
     */
    public static String getPushAppId(Context context) {
        return SPUtility.getInstance(context).prefs.getString("belnovex_app_key", "");
    }

    public static String getPushAppSecretKey(Context context) {
        return SPUtility.getInstance(context).prefs.getString("belnovex_app_secret", "");
    }

    public static void showLog(String str) {
    }
}
