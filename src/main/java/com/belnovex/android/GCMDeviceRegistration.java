/*
 * Registers this device with the push server and keeps the local record of that registration.
 * registerDevice posts app and device details to setDevice; on success it stores the returned idx
 * and the sent values, clears three settings, reports the install and writes the XML record
 * through SPUtility. updateDeviceToken posts the same details plus the stored idx to
 * chgDeviceToken; a 404 makes it delete the app's XML entry and identity preferences and fall back
 * to registerDevice. Each request uses a fresh NetworkUtility and only starts when the device is
 * connected, and the caller's listener hears the outcome after local state is updated.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GCMDeviceRegistration {
    public Context context;
    /**
     * SPUtility supplies the XML record and the preferences the GCMConstants getters read, while
     * savePreference writes to the default shared preferences held below.
     */
    public SPUtility spUtility;
    public SharedPreferences preferences;

    public GCMDeviceRegistration(Context context) {
        this.context = context;
        this.spUtility = SPUtility.getInstance(context);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reports the install with app id, secret, device type and country; it is called after every
     * successful registration and after a successful token update when active is true, and its
     * listener only logs.
     */
    public static void sendInstallApp(GCMDeviceRegistration registration, int country) {
        HashMap hashMap = new HashMap();
        hashMap.put("appid", GCMConstants.getPushAppId(registration.context));
        hashMap.put("appkey", GCMConstants.getPushAppSecretKey(registration.context));
        hashMap.put("device_type", "A");
        hashMap.put("country", Integer.valueOf(country));
        NetworkUtility networkUtility = new NetworkUtility(registration.context);
        String url = GCMConstants.setInstallAppUrl;
        GCMDeviceRegistration$4 listener = new GCMDeviceRegistration$4();
        // When disconnected, the listener's no-network callback fires instead of a request; when
        // isRunning is set, nothing is sent and no callback fires at all.
        if (networkUtility.connectivity.isConnected()) {
            if (!networkUtility.isRunning) {
                // Params and listener are assigned before execute so the task starts with both in
                // place.
                networkUtility.params = hashMap;
                networkUtility.setObjectListener(listener);
                networkUtility.new setInstallAppClass().execute(url);
            }
        } else {
            networkUtility.notifyNoNetwork(listener);
        }
    }

    /**
     * Blank keys and null values are skipped silently. Integer and Boolean get typed puts; any
     * other value is cast to String, so another type would throw ClassCastException. For example,
     * savePreference("TIMEZONE", 540) stores an int, and commit writes synchronously.
     */
    public final void savePreference(String key, Object value) {
        if (key.trim().equals("") || value == null) {
            return;
        }
        if (value instanceof Integer) {
            this.preferences.edit().putInt(key, ((Integer) value).intValue()).commit();
        } else if (value instanceof Boolean) {
            this.preferences.edit().putBoolean(key, ((Boolean) value).booleanValue()).commit();
        } else {
            this.preferences.edit().putString(key, (String) value).commit();
        }
    }

    /**
     * Returns true for a non-blank value; otherwise it reports onError with the given code and
     * message, but only when the listener is an ObjectListener, and returns false.
     */
    public final boolean validateOrReport(String value, String code, String message, Object listener) {
        if (value != null && !value.trim().equals("")) {
            return true;
        }
        if (listener != null && (listener instanceof NetworkUtility.ObjectListener)) {
            ((NetworkUtility.ObjectListener) listener).onError(code, message);
        }
        return false;
    }

    public final void removePreference(String key) {
        // commit is synchronous, so the contains check that follows already sees the removal.
        this.preferences.edit().remove(key).commit();
        GCMConstants.showLog("saving pref " + this.preferences.contains(key));
    }

    /**
     * The timezone argument is only saved locally; the request's timezone comes from
     * SPUtility.getTimezoneOffsetMinutes() instead.
     */
    public final void registerDevice(String versionName, int versionCode, String osVersion, int timezone, int country, String sdkVersion, NetworkUtility.ObjectListener objectListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("appid", GCMConstants.getPushAppId(this.context));
        hashMap.put("appkey", GCMConstants.getPushAppSecretKey(this.context));
        hashMap.put("device", GCMConstants.getProjectToken(this.context));
        hashMap.put("device_type", "A");
        hashMap.put("appver", versionName);
        hashMap.put("appintver", Integer.valueOf(versionCode));
        hashMap.put("osver", osVersion);
        hashMap.put("sdkver", sdkVersion);
        hashMap.put("timezone", SPUtility.getTimezoneOffsetMinutes());
        hashMap.put("country", Integer.valueOf(country));
        NetworkUtility networkUtility = new NetworkUtility(this.context);
        String url = GCMConstants.setDeviceUrl;
        NetworkUtility.NetworkDeviceListener listener = new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onComplete(String code, String message, String idx) {
                // 200, 201 and 504 all count as success here; any other code skips the local saves
                // and only reaches the caller's listener.
                if (code.equals("200") || code.equals("201") || code.equals("504")) {
                    // The idx returned by the server becomes IDX, which updateDeviceToken later
                    // sends as token_idx.
                    GCMDeviceRegistration.this.savePreference("IDX", idx);
                    GCMDeviceRegistration registration = GCMDeviceRegistration.this;
                    registration.savePreference("TOKEN", GCMConstants.getProjectToken(registration.context));
                    GCMDeviceRegistration registration2 = GCMDeviceRegistration.this;
                    registration2.savePreference("APPKEY", GCMConstants.getPushAppId(registration2.context));
                    GCMDeviceRegistration.this.savePreference("TIMEZONE", Integer.valueOf(timezone));
                    GCMDeviceRegistration.this.savePreference("COUNTRY_CD", Integer.valueOf(country));
                    GCMDeviceRegistration.this.savePreference("FINGER_SDK_INT", sdkVersion);
                    GCMDeviceRegistration.this.savePreference("VERSION_CODE", Integer.valueOf(versionCode));
                    GCMDeviceRegistration.this.savePreference("VERSION_NAME", versionName);
                    GCMDeviceRegistration.this.savePreference("SDK", osVersion);
                    // Each successful registration resets the ENABLE, AD_ENABLE and IDENTITY
                    // settings by removing them.
                    GCMDeviceRegistration.this.removePreference("ENABLE");
                    GCMDeviceRegistration.this.removePreference("AD_ENABLE");
                    GCMDeviceRegistration.this.removePreference("IDENTITY");
                    GCMDeviceRegistration.sendInstallApp(GCMDeviceRegistration.this, country);
                    SPUtility spUtility = GCMDeviceRegistration.this.spUtility;
                    Context context = GCMDeviceRegistration.this.context;
                    // The XML record keeps the same app id, idx and token, which the token update
                    // reads back when preferences lack IDX.
                    spUtility.saveXmlData(context, GCMConstants.getPushAppId(context), idx, GCMConstants.getProjectToken(GCMDeviceRegistration.this.context));
                }
                // The caller hears every completion code, with null JSON, only after the local
                // saves above have run.
                NetworkUtility.ObjectListener callback = objectListener;
                if (callback != null) {
                    callback.onComplete(code, message, null);
                }
            }

            @Override
            public void onError(String code, String message) {
                NetworkUtility.ObjectListener callback = objectListener;
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        };
        if (networkUtility.connectivity.isConnected()) {
            if (!networkUtility.isRunning) {
                networkUtility.params = hashMap;
                networkUtility.setDeviceListener(listener);
                networkUtility.new setDeviceClass().execute(url);
            }
        } else {
            networkUtility.notifyDeviceNoNetwork(listener);
        }
    }

    public final void updateDeviceToken(String versionName, int versionCode, String osVersion, int timezone, int country, String sdkVersion, boolean active, NetworkUtility.ObjectListener objectListener) {
        final String pushAppId = GCMConstants.getPushAppId(this.context);
        final String pushAppSecretKey = GCMConstants.getPushAppSecretKey(this.context);
        final String projectToken = GCMConstants.getProjectToken(this.context);
        // The XML fallback is evaluated eagerly, so the XML is read on every call even when
        // preferences already hold IDX.
        final String tokenIdx = this.preferences.getString("IDX", this.spUtility.getXmlValue(this.context, pushAppId, "IDX", 4));
        GCMConstants.showLog(pushAppId);
        GCMConstants.showLog(pushAppSecretKey);
        GCMConstants.showLog(projectToken);
        GCMConstants.showLog(tokenIdx);
        HashMap hashMap = new HashMap();
        hashMap.put("appid", pushAppId);
        hashMap.put("appkey", pushAppSecretKey);
        hashMap.put("device", projectToken);
        hashMap.put("token_idx", tokenIdx);
        hashMap.put("appver", versionName);
        hashMap.put("appintver", Integer.valueOf(versionCode));
        hashMap.put("osver", osVersion);
        hashMap.put("sdkver", sdkVersion);
        hashMap.put("device_type", "A");
        // Unlike registerDevice, this request sends the timezone argument itself.
        hashMap.put("timezone", Integer.valueOf(timezone));
        hashMap.put("country", Integer.valueOf(country));
        // Active adds "active" = "A" to the request and also triggers the install report on
        // success.
        if (active) {
            hashMap.put("active", "A");
        }
        NetworkUtility networkUtility = new NetworkUtility(this.context);
        String url = GCMConstants.chgDeviceTokenUrl;
        NetworkUtility.NetworkDeviceListener listener = new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onComplete(String code, String message, String idx) {
                // Only 200 and 201 count as success here; 504 does not, unlike in registerDevice.
                if (code.equals("200") || code.equals("201")) {
                    // Saves the idx that was sent, not the one the server returns in the callback.
                    GCMDeviceRegistration.this.savePreference("IDX", tokenIdx);
                    GCMDeviceRegistration.this.savePreference("TOKEN", projectToken);
                    GCMDeviceRegistration.this.savePreference("APPKEY", pushAppId);
                    GCMDeviceRegistration.this.savePreference("TIMEZONE", Integer.valueOf(timezone));
                    GCMDeviceRegistration.this.savePreference("COUNTRY_CD", Integer.valueOf(country));
                    GCMDeviceRegistration.this.savePreference("FINGER_SDK_INT", sdkVersion);
                    GCMDeviceRegistration.this.savePreference("VERSION_CODE", Integer.valueOf(versionCode));
                    GCMDeviceRegistration.this.savePreference("VERSION_NAME", versionName);
                    GCMDeviceRegistration.this.savePreference("SDK", osVersion);
                    SPUtility spUtility = GCMDeviceRegistration.this.spUtility;
                    spUtility.saveXmlData(GCMDeviceRegistration.this.context, pushAppId, tokenIdx, projectToken);
                    if (active) {
                        GCMDeviceRegistration.sendInstallApp(GCMDeviceRegistration.this, country);
                    }
                }
                GCMDeviceRegistration registration = GCMDeviceRegistration.this;
                // Device info is requested after every completion code, not only on success.
                BelnoVexManager.getInstance(registration.context).getDeviceInfo(new GCMDeviceRegistration$6(registration));
                NetworkUtility.ObjectListener callback = objectListener;
                if (callback != null) {
                    callback.onComplete(code, message, null);
                }
            }

            @Override
            public void onError(String code, String message) {
                // A 404 triggers a full re-registration: the XML entry and the IDX, TOKEN and
                // APPKEY preferences are dropped, then registerDevice runs with the same
                // arguments.
                if (code.equals("404")) {
                    SPUtility spUtility = GCMDeviceRegistration.this.spUtility;
                    Context context = GCMDeviceRegistration.this.context;
                    String appId = pushAppId;
                    // Drops this app's entry from the stored XML before registering again.
                    if (GCMConstants.xmlStorageEnabled) {
                        String packageKey = spUtility.getPackageKey(context);
                        Document document = spUtility.parseXmlDocument();
                        if (document != null) {
                            try {
                                // Looks for the first element named after the package key, then
                                // for an APP child whose key attribute equals the app id.
                                NodeList elementsByTagName = document.getElementsByTagName(packageKey);
                                Node item = elementsByTagName.item(0);
                                if (item != null && packageKey.equals(item.getNodeName())) {
                                    NodeList childNodes = item.getChildNodes();
                                    // Breaks after the first removal, because the child NodeList
                                    // is live and removing a node shifts the items after it.
                                    for (int index = 0; index < childNodes.getLength(); index++) {
                                        Node child = childNodes.item(index);
                                        if ("APP".equals(child.getNodeName()) && child.getAttributes() != null
                                                && appId.equals(child.getAttributes().getNamedItem("key").getNodeValue())) {
                                            child.getParentNode().removeChild(child);
                                            spUtility.writeDocument(document, spUtility.xmlFile);
                                            break;
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {
                                // An APP child without a key attribute makes getNamedItem return
                                // null, so the NullPointerException ends the search and the file
                                // is not rewritten.
                                e.printStackTrace();
                            }
                        }
                    }
                    GCMDeviceRegistration.this.removePreference("IDX");
                    GCMDeviceRegistration.this.removePreference("TOKEN");
                    GCMDeviceRegistration.this.removePreference("APPKEY");
                    // The original listener is passed on, so the caller receives the
                    // re-registration's outcome rather than the 404.
                    GCMDeviceRegistration.this.registerDevice(versionName, versionCode, osVersion, timezone, country, sdkVersion, objectListener);
                } else {
                    // Errors other than 404 pass straight to the caller with nothing cleared.
                    NetworkUtility.ObjectListener callback = objectListener;
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }
            }
        };
        if (networkUtility.connectivity.isConnected()) {
            if (!networkUtility.isRunning) {
                networkUtility.params = hashMap;
                networkUtility.setDeviceListener(listener);
                networkUtility.new chgDeviceTokenClass().execute(url);
            }
        } else {
            networkUtility.notifyDeviceNoNetwork(listener);
        }
    }
}
