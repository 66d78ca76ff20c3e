/*
 * Sends queued tracking events to a logging endpoint from one background thread. initialize
 * creates the singleton, stores the endpoint, context and shared BaseTrackingData, checks the
 * internet permission and starts a daemon thread. logEvent wraps a validated action in a
 * TrackEvent and adds it to the static queue. The thread waits on that queue, takes one event at a
 * time, builds its query from baseData and sends a GET to endpointUrl?query. Events logged before
 * initialize succeeds are dropped.
 */
package app.ixrenix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenrerix.android.ixrenix.ZenrerixIxreNixException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TrackingService implements Runnable {

	/**
	 * The queue doubles as the monitor for wait and notifyAll between logEvent callers and the
	 * worker thread.
	 */
	public static Queue<TrackEvent> queue = new LinkedBlockingQueue<TrackEvent>();

	public static TrackingService instance = null;

	public static String endpointUrl = null;

	public static Context appContext = null;

	public static BaseTrackingData baseData = null;

	/**
	 * The worker loop runs while this is true. While waiting, it returns only if it wakes with an
	 * empty queue and running is false.
	 */
	public static boolean running = true;

	/**
	 * Queues an action to be sent to the logging server. Nothing happens if
	 * logging has not been initialized.
	 *
	 * @param context
	 *            the (application) context
	 * @param action
	 *            describes what happened
	 */
	public static void logEvent(Context context, String action) {
		Log.d("WlIxreNix", "start ::logging::WLAppTrackLogging");
		Log.d("WlIxreNix", "action=" + action + "  userid=" + null + "  alternativeAppKey="
				+ null + "  ::startLogging::WLAppTrackLogging");
		if (instance == null) {
			Log.i("WlIxreNix", "WLAppTrackLogging instance == null");
			Log.d("WlIxreNix", "WLAppTrackLogging instance == null  ::logging::WLAppTrackLogging");
			return;
		}

		// The TrackEvent constructor rejects an invalid action by throwing, so a bad action
		// reaches the caller and is never queued.
		TrackEvent tl = new TrackEvent(action, null, null);
		synchronized (queue) {
			// The queue is capped at 1000 pending events; further events are dropped with a log
			// line. notifyAll wakes the waiting worker.
			if (queue.size() < 1000) {
				Log.i("WlIxreNix", "ADD LOG QUEUE");
				Log.d("WlIxreNix", "ADD LOG QUEUE  ::sendLog::WLAppTrackLogging");
				queue.add(tl);
				queue.notifyAll();
			} else {
				Log.i("WlIxreNix", "QUEUE is already full");
				Log.d("WlIxreNix", "QUEUE is already full  ::sendLog::WLAppTrackLogging");
			}
		}
	}

	public static synchronized void initialize(Context context, String appKey, String loggingUrl, String pcidName, String uidName) {
		try {
			Log.d("WlIxreNix", "appkey=" + appKey + "  loggingUrl=" + loggingUrl + "  pcidName="
					+ pcidName + "  uidName=" + uidName + "  ::startLogging::WLAppTrackLogging");
			if (instance == null) {
				Log.d("WlIxreNix", "create Instance  ::startLogging::WLAppTrackLogging");
				instance = new TrackingService();
			} else {
				Log.i("WlIxreNix", "already created instance");
				Log.d("WlIxreNix", "already created instance  ::startLogging::WLAppTrackLogging");

				// Later calls return here and ignore their arguments, so the first endpoint, key
				// and names stay in effect.
				return;
			}

			appContext = context;
			// Only one trailing slash is removed, so "x/log/" becomes "x/log"; a null loggingUrl
			// throws and is handled by the outer catch.
			if (loggingUrl.endsWith("/")) {
				endpointUrl = loggingUrl.substring(0, loggingUrl.length() - 1);
			} else {
				endpointUrl = loggingUrl;
			}

			PackageManager packageManager = appContext.getPackageManager();
			ApplicationInfo appInfo = appContext.getApplicationInfo();

			try {
				Boolean PERMISSION_GRANTED = packageManager.checkPermission(
						android.Manifest.permission.INTERNET, appInfo.packageName) == PackageManager.PERMISSION_GRANTED;

				if (!PERMISSION_GRANTED) {
					throw new ZenrerixIxreNixException(
							"CANNOT ACCESS INTERNET, Check Permission INTERNET");
				}
			} catch (Exception e) {
				Log.d("WlIxreNix", "fail checkPermissions  ::startLogging::WLAppTrackLogging");
				Log.i("WlIxreNix", e.getMessage());
				e.printStackTrace();
				// A missing INTERNET permission aborts initialization through this rethrow.
				throw e;
			}

			if (baseData == null) {
				// baseData is built only once; if a later initialize runs after a failure, it
				// reuses the existing object.
				baseData = new BaseTrackingData(context, appKey, pcidName, uidName);
			}

			running = true;

			Thread thread = new Thread(instance);
			thread.setDaemon(true);
			thread.start();
		} catch (Throwable undeclared) {
			// Clearing instance after any failure lets a later initialize call try again.
			instance = null;
			throw rethrow(undeclared);
		}
	}

	@Override
	public void run() {
		Log.i("WlIxreNix", "startThread");
		Log.d("WlIxreNix", "startThread  ::run::WLAppTrackLogging");
		while (running) {
			synchronized (queue) {
				// The empty check is repeated after every wake-up. An interrupt is logged and the
				// thread goes back to waiting.
				while (queue.isEmpty()) {
					try {
						queue.wait();
						if (queue.isEmpty() && !running) {
							return;
						}
					} catch (InterruptedException e) {
						Log.i("WlIxreNix", e.getMessage() == null ? "Interrupt/E" : e.getMessage());
						Log.d("WlIxreNix",
								(e.getMessage() == null ? "Interrupt/E" : e.getMessage())
										+ "  ::run::WLAppTrackLogging");
					}
				}
			}

			// Polled after leaving the lock; poll returns null if the queue emptied meanwhile, and
			// the loop starts over.
			TrackEvent te = queue.poll();

			if (te == null) {
				continue;
			}

			try {
				// logging
				HttpParams httpParameters = new BasicHttpParams();

				// Connect and read timeouts of 3000 ms each, so a stalled request holds up the
				// queue for a few seconds at most.
				int timeoutConnection = 3000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 3000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				HttpClient client = new DefaultHttpClient(httpParameters);

				String queryString = te.buildRequest(baseData);

				// A failed or empty query, or an endpoint that is missing or empty, drops the
				// event without a retry.
				if (queryString == null || endpointUrl == null || endpointUrl.isEmpty()) {
					continue;
				}

				String req = endpointUrl + "?" + queryString;

				HttpGet request = new HttpGet(req);

				try {
					client.execute(request);
				} finally {
					// Each event gets a new client, whose connection manager is shut down after
					// the request even if execute throws.
					client.getConnectionManager().shutdown();
				}
			} catch (MalformedURLException e) {
				Log.i("WlIxreNix", e.getMessage() == null ? "MalURL/E" : e.getMessage());
				Log.d("WlIxreNix", (e.getMessage() == null ? "MalURL/E" : e.getMessage())
						+ "  ::run::WLAppTrackLogging");
			} catch (SocketTimeoutException e) {
				Log.i("WlIxreNix", e.getMessage() == null ? "So/E" : e.getMessage());
				Log.d("WlIxreNix", (e.getMessage() == null ? "So/E" : e.getMessage())
						+ "  ::run::WLAppTrackLogging");
			} catch (IOException e) {
				Log.i("WlIxreNix", e.getMessage() == null ? "IO/E" : e.getMessage());
				Log.d("WlIxreNix", (e.getMessage() == null ? "IO/E" : e.getMessage())
						+ "  ::run::WLAppTrackLogging");
			}
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased at runtime, so the original throwable, checked or not,
		// propagates unchanged.
		throw (T) thrown;
	}

}
