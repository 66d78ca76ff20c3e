// Stand-in for the push SDK's HTTP helper (vendor SDK, served by no registry). Posts the params as a
// form to a push server URL of GCMConstants and answers through the listeners on the main thread.
// The push server is the one the setting "belnovex_server" (SPUtility prefs) names, e.g.
// "http://127.0.0.1:8080": it replaces the scheme and host of the URL.
package com.belnovex.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class NetworkUtility {
    public interface ObjectListener {
        void onComplete(String code, String message, JSONObject jSONObject);

        void onError(String code, String message);
    }

    public interface NetworkDeviceListener {
        void onComplete(String code, String message, String idx);

        void onError(String code, String message);
    }

    /** Whether a network is up, from ConnectivityManager. */
    public class Connectivity {
        public boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    public static final String NO_NETWORK = "-1";
    public static final String REQUEST_FAILED = "-2";

    public final Context context;
    public final Connectivity connectivity = new Connectivity();
    public boolean isRunning;
    public Map params;
    private ObjectListener objectListener;
    private NetworkDeviceListener deviceListener;

    public NetworkUtility(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setObjectListener(ObjectListener listener) {
        this.objectListener = listener;
    }

    public void setDeviceListener(NetworkDeviceListener listener) {
        this.deviceListener = listener;
    }

    public void notifyNoNetwork(ObjectListener listener) {
        if (listener != null) {
            listener.onError(NO_NETWORK, "network unavailable");
        }
    }

    public void notifyDeviceNoNetwork(NetworkDeviceListener listener) {
        if (listener != null) {
            listener.onError(NO_NETWORK, "network unavailable");
        }
    }

    /** Sends params to url when a network is up and no request of this object runs; else tells the listener. */
    public void post(String url, Map params, ObjectListener listener) {
        if (!connectivity.isConnected()) {
            notifyNoNetwork(listener);
        } else if (!isRunning) {
            this.params = params;
            setObjectListener(listener);
            new ObjectClass().execute(url);
        }
    }

    /** The URL on the push server that the setting "belnovex_server" names. */
    String resolve(String url) {
        String server = SPUtility.getInstance(context).prefs.getString("belnovex_server", "");
        if (server.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return server.replaceAll("/+$", "") + uri.getEncodedPath();
    }

    /** Returns {HTTP status or error code, body or error message}. */
    String[] send(String url) {
        try {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new String[]{String.valueOf(status), body.toString("UTF-8")};
        } catch (Exception e) {
            return new String[]{REQUEST_FAILED, String.valueOf(e.getMessage())};
        }
    }

    /**
     * One request. An HTTP 200 answer is a JSON object whose resultCd and resultMsg are the code and
     * message of onComplete; any other status, or a failure, goes to onError.
     */
    abstract class Request extends AsyncTask<String, Void, String[]> {
        @Override
        protected void onPreExecute() {
            isRunning = true;
        }

        @Override
        protected String[] doInBackground(String... urls) {
            return send(urls[0]);
        }

        @Override
        protected void onPostExecute(String[] result) {
            isRunning = false;
            JSONObject json = null;
            if ("200".equals(result[0])) {
                try {
                    json = new JSONObject(result[1]);
                } catch (Exception e) {
                    result = new String[]{REQUEST_FAILED, "bad answer: " + e.getMessage()};
                }
            }
            if (json != null) {
                onComplete(json.optString("resultCd"), json.optString("resultMsg"), json);
            } else {
                onError(result[0], result[1]);
            }
        }

        abstract void onComplete(String code, String message, JSONObject json);

        abstract void onError(String code, String message);
    }

    class ObjectClass extends Request {
        @Override
        void onComplete(String code, String message, JSONObject json) {
            if (objectListener != null) {
                objectListener.onComplete(code, message, json);
            }
        }

        @Override
        void onError(String code, String message) {
            if (objectListener != null) {
                objectListener.onError(code, message);
            }
        }
    }

    /** Device requests answer with the device index "idx". */
    class DeviceClass extends Request {
        @Override
        void onComplete(String code, String message, JSONObject json) {
            if (deviceListener != null) {
                deviceListener.onComplete(code, message, json.optString("idx"));
            }
        }

        @Override
        void onError(String code, String message) {
            if (deviceListener != null) {
                deviceListener.onError(code, message);
            }
        }
    }

    public class setDeviceClass extends DeviceClass {
    }

    public class chgDeviceTokenClass extends DeviceClass {
    }

    public class setInstallAppClass extends ObjectClass {
    }
}
