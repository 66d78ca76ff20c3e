/*
 * Builds the device, visit and session data that goes into a tracking query string. The
 * constructor sets the parameter names and reads build, screen and locale values. It also keeps
 * visit counters, a start time, a session id and a long-lived pcid in the default shared
 * preferences. buildDefaultData then combines those fields with an action into r, c and a
 * sections, preceded by ver and sid and joined by a delimiter. generateRandomId supplies both the
 * session id and the pcid. If the context is null, construction stops early and most fields stay
 * null or 0.
 */
package app.ixrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import app.util.DigitPadder;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;

public class BaseTrackingData {
	public Context context;
	public String pcid;
	public String country;
	public String osVersion;
	public String appKey;
	public String deviceModel;
	public String language;
	public String manufacturer;
	public String screenSize;
	public String sessionId;

	/**
	 * Visits counted across constructions through the "wl_visitcount" preference: 1 on the first
	 * run, then previous value plus one, capped at 100000.
	 */
	public Integer visitCount = 0;
	/**
	 * Whole days since the previous construction's stored start time, capped at 1095 (0 on the
	 * first run).
	 */
	public Integer visitInterval = 0;

	/**
	 * Default name for the pcid parameter in the c section; replaced by the URL-encoded
	 * constructor argument when one is given.
	 */
	public String pcidParamName = "WL_PCID";
	/**
	 * Default name for the user id parameter, which buildDefaultData only writes when a userId is
	 * passed.
	 */
	public String uidParamName = "WL_UID";

	/**
	 * init the base data required
	 */
	public BaseTrackingData(Context context, String appKey, String pcidName, String uidName) throws UnsupportedEncodingException {
		Log.d("WlIxreNix", "Constructor ::WLAppTrackBaseData");
		Log.d("WlIxreNix", "appkey=" + appKey + "  pcidName=" + pcidName + "  uidName="
				+ uidName);

		// init parameters and context
		this.context = context;
		// appKey is stored before the null-context check, so buildDefaultData still has a sid
		// value when the rest of the setup is skipped.
		this.appKey = appKey;
		try {
			// A null or blank name keeps the default; "  " trims to "" and leaves "WL_PCID". A
			// non-blank name is URL-encoded, so "my id" becomes "my+id".
			if (pcidName != null && !pcidName.trim().equals("")) {
				pcidParamName = URLEncoder.encode(pcidName, "UTF-8");
				Log.d("WlIxreNix", "after encoding: pcidName="+ pcidParamName + "::WLAppTrackBaseData");
			}
			if (uidName != null && !uidName.trim().equals("")) {
				uidParamName = URLEncoder.encode(uidName, "UTF-8");
				Log.d("WlIxreNix", "after encoding: uidName=" + uidParamName + "::WLAppTrackBaseData");
			}
		} catch (UnsupportedEncodingException e) {
			Log.d("WlIxreNix", "UnsupportedEncoding ::WLAppTrackBaseData");
			Log.i("WlIxreNix", e.getMessage());
			// Rethrown after logging, so the caller receives the exception instead of a half-built
			// object.
			throw e;
		}
		Log.d("WlIxreNix", "start ::init::WLAppTrackBaseData");
		// With no context, device, visit, pcid, screen and locale fields stay null or 0, and
		// buildDefaultData would append them as "null" or "0".
		if (this.context == null) {
			Log.i("WlIxreNix", "context == null");
			Log.d("WlIxreNix", "context == null ::init::WLAppTrackBaseData");
			return;
		}
		// get device infos
		this.osVersion = sanitizeParam(Build.VERSION.RELEASE);
		this.deviceModel = sanitizeParam(Build.MODEL);
		this.manufacturer = sanitizeParam(Build.MANUFACTURER);

		// The labelled loop lets the break on the first non-loopback address leave both the
		// interface and the address loops. A SocketException is only logged, so construction
		// continues.
		try {
			// stops at the first non-loopback address
			interfaces:
			for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
				NetworkInterface netInterface = networkInterfaces.nextElement();
				for (Enumeration<InetAddress> addresses = netInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
					InetAddress inetAddress = addresses.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						inetAddress.getHostAddress().toString();
						break interfaces;
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("Zenrerix", ex.getMessage() == null ? "So/E" : ex.getMessage());
		}

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
		SharedPreferences.Editor prefsEditor = sp.edit();

		Calendar cal = Calendar.getInstance();

		// A stored session id means an earlier construction already ran. Without one, the count is
		// reset to 1 in both preferences and the field, and the field's interval is 0.
		if (sp.getString("wl_sessionid", null) == null) {
			prefsEditor.putInt("wl_visitinterval", 1);
			prefsEditor.putInt("wl_visitcount", 1);

			visitCount = 1;
			visitInterval = 0;

		} else {
			// Example: a stored count of 4 yields visitCount 5, which is written back; past 100000
			// the stored value stops growing.
			visitCount = sp.getInt("wl_visitcount", 0);
			visitCount += 1;
			visitCount = Math.min(visitCount, 100000);

			prefsEditor.putInt("wl_visitcount", visitCount);

			// If no start time is stored, it defaults to 0, so the difference is days since the
			// epoch and the interval is capped at 1095.
			Long lngST = sp.getLong("wl_starttime", 0);

			Long lngDiff = cal.getTimeInMillis() - lngST;
			// Integer division truncates toward zero. A gap of 47 hours (169200000 ms) gives 1
			// day, and a gap under 24 hours gives 0.
			visitInterval = (int) (lngDiff / 1000 / 60 / 60 / 24);
			visitInterval = Math.min(visitInterval, 1095);
		}

		// new session id
		this.sessionId = generateRandomId();

		// Start time and session id are overwritten on every construction, so the next
		// visitInterval is measured from now.
		prefsEditor.putLong("wl_starttime", cal.getTimeInMillis());
		prefsEditor.putString("wl_sessionid", sessionId);

		// commit writes synchronously, so the counters and session id are stored before the pcid
		// step reads the preferences again.
		prefsEditor.commit();

		// pcid
		sp = PreferenceManager.getDefaultSharedPreferences(this.context);

		// Unlike the session id, the pcid is created only when none is stored, so it stays the
		// same across constructions.
		String pcidStr = sp.getString("wl_pcid", null);

		if (pcidStr == null) {
			String pcid = generateRandomId();

			prefsEditor = sp.edit();
			prefsEditor.putString("wl_pcid", pcid);
			prefsEditor.commit();

			pcidStr = pcid;
		}

		this.pcid = pcidStr;

		// Application infos
		PackageManager packageManager = this.context.getPackageManager();
		ApplicationInfo appInfo = this.context.getApplicationInfo();

		String applicationName = packageManager.getApplicationLabel(appInfo).toString();

		// Screen infos
		Integer screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		// Pixel size from the display metrics, giving for example "1080x1920".
		Integer screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
		this.screenSize = screenWidth + "x" + screenHeight;

		// Locale infos
		Locale deviceLocale = this.context.getResources().getConfiguration().locale;
		// Locale.getCountry can return an empty string, for example for a language-only locale;
		// the empty value then goes into wl_c unchanged.
		this.country = sanitizeParam(deviceLocale.getCountry());
		this.language = sanitizeParam(deviceLocale.getLanguage());

		// Optional Location infos

		Boolean PERMISSION_GRANTED_COARSE = packageManager.checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, appInfo.packageName) == PackageManager.PERMISSION_GRANTED;

		Boolean PERMISSION_GRANTED_FINE = packageManager.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, appInfo.packageName) == PackageManager.PERMISSION_GRANTED;

		// Either location permission is enough to read the last known location from the best
		// enabled provider; with no enabled provider the location stays null.
		Boolean hasLocationPermission = (PERMISSION_GRANTED_COARSE || PERMISSION_GRANTED_FINE);

		if (hasLocationPermission) {
			String svcName = Context.LOCATION_SERVICE;
			LocationManager lm = (LocationManager) context.getSystemService(svcName);
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.NO_REQUIREMENT);
			criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
			String provider = lm.getBestProvider(criteria, true);
			Location loc = provider == null ? null : lm.getLastKnownLocation(provider);

			if (loc != null) {
				Double longitude = loc.getLongitude();
				Double latitude = loc.getLatitude();
				Log.d("WlIxreNix", "add longitude, latitude  ::init::WLAppTrackBaseData");
			}
		}
	}

	/**
	 * make base data to make track data
	 */
	public StringBuffer buildDefaultData(String action, String userId, String alternativeAppKey) throws UnsupportedEncodingException {

		Log.d("WlIxreNix", "start ::makeDefaultData::WLAppTrackBaseData");

		Log.d("WlIxreNix",
				"en=" + action + "uid=" + userId + "alternativeAppKey=" + alternativeAppKey
						+ "  ::makeDefaultData::WLAppTrackBaseData");
		StringBuffer buf = new StringBuffer();

		// The action is used unchanged as the start of the r section, ahead of the device
		// parameters.
		String encodedEn = action;

		buf.append(encodedEn);

		// Uses '?' unless the action already has one, so "main/open?x=1" continues with "&wl_mo=…"
		// and "main/open" with "?wl_mo=…".
		if (encodedEn.indexOf('?') == -1)
			buf.append("?");
		else
			buf.append("&");

		buf.append("wl_mo=")// model here
				.append(deviceModel).append("&wl_ma=") // manufacturer here
				.append(manufacturer).append("&wl_sn=") // OS here
				.append("Android").append("&wl_v=").append(osVersion) // osversion
																	  // here
				.append("&wl_r=") // screenSize here
				.append(screenSize).append("&wl_l=") // language here
				.append(language).append("&wl_c=").append(country); // country here

		// r is the encoded form of the action followed by the model, manufacturer, OS, version,
		// screen, language and country parameters.
		String r = DigitPadder.encode(buf.toString());

		buf = new StringBuffer();

		// Each value in a is encoded on its own before the surrounding text is added; the spaces
		// that remain are then replaced with "%20".
		buf.append("Mozilla/5.0 (WiseLog; ") // manufacturer here
				.append(DigitPadder.encode(manufacturer)).append("; ") // model here
				.append(DigitPadder.encode(deviceModel)).append("; Android ") // osversion
																		 // here
				.append(DigitPadder.encode(osVersion)).append("; ") // screenSize
															   // here
				.append(DigitPadder.encode(screenSize)).append(")");

		String a = buf.toString();

		a = a.replaceAll(" ", "%20");

		// The two branches produce the same layout. The only difference is that a non-null userId
		// adds "<uidParamName>=<encoded userId>" to c between WL_SESSION and WL_VC.
		if (userId == null) {

			buf = new StringBuffer();
			buf.append(pcidParamName).append("=").append(pcid).append("; WL_SESSION=")
					.append(sessionId) // sessionId here
					.append("; WL_VC=").append(visitCount).append("; WL_VI=").append(visitInterval); // visitInterval
																									 // here

			String c = buf.toString();
			// Only spaces change here, so the "; " separators become ";%20".
			c = c.replaceAll(" ", "%20");

			String[] sources = { r, c, a };

			StringBuffer resultString = new StringBuffer();

			String delimiter = "%7C";

			// If any of r, c or a already contains "%7C" in either case, the delimiter becomes
			// "%7C%0B" and the output starts with "d=001" and that delimiter.
			Boolean hasPipeDelimeter = false;
			for (String str : sources) {
				if (str.indexOf("%7C") != -1 || str.indexOf("%7c") != -1) {
					hasPipeDelimeter = true;
					break;
				}
			}

			if (hasPipeDelimeter) {
				delimiter = "%7C%0B";
				resultString.append("d=001");
				resultString.append(delimiter);
				resultString.append("ver=");
				resultString.append(osVersion);
				Log.d("WlIxreNix",
						"hasPipeDelimeter=" + delimiter + "  ::makeDefaultData::WLAppTrackBaseData");
			} else {
				// Plain layout: ver=<os>%7Csid=<key>%7Cr=<r>%7Cc=<c>%7Ca=<a>.
				resultString.append("ver=").append(osVersion);
			}
			resultString.append(delimiter);

			resultString.append("sid=");
			// A null or empty alternative key falls back to the appKey given to the constructor.
			if (alternativeAppKey == null || alternativeAppKey.equals("")) {
				resultString.append(appKey);
			} else {
				Log.d("WlIxreNix", "hasAlternativeAppKey=" + alternativeAppKey
						+ "  ::makeDefaultData::WLAppTrackBaseData");
				resultString.append(alternativeAppKey);
			}

			resultString.append(delimiter).append("r=").append(r).append(delimiter).append("c=")
					.append(c).append(delimiter).append("a=").append(a);

			buf = resultString;

		} else {

			// Same assembly as the branch above, with the user id added to c.
			buf = new StringBuffer();

			buf.append(pcidParamName).append("=").append(pcid).append("; WL_SESSION=")
					.append(sessionId).append("; ").append(uidParamName) // uidParamName
																		 // here
					.append("=").append(DigitPadder.encode(userId)).append("; WL_VC=") // userId
																				  // here
					.append(visitCount).append("; WL_VI=").append(visitInterval);

			String c = buf.toString();

			c = c.replaceAll(" ", "%20");

			String[] sources = { r, c, a };

			StringBuffer resultString = new StringBuffer();

			String delimiter = "%7C";

			Boolean hasPipeDelimeter = false;
			for (String str : sources) {
				if (str.indexOf("%7C") != -1 || str.indexOf("%7c") != -1) {
					hasPipeDelimeter = true;
					break;
				}
			}

			if (hasPipeDelimeter) {
				delimiter = "%7C%0B";
				resultString.append("d=001");
				resultString.append(delimiter);
				resultString.append("ver=");
				resultString.append(osVersion);
				Log.d("WlIxreNix",
						"hasPipeDelimeter=" + delimiter + "  ::makeDefaultData::WLAppTrackBaseData");
			} else {
				resultString.append("ver=").append(osVersion);
			}
			resultString.append(delimiter);

			resultString.append("sid=");
			if (alternativeAppKey == null || alternativeAppKey.equals("")) {
				resultString.append(appKey);
			} else {
				Log.d("WlIxreNix", "hasAlternativeAppKey=" + alternativeAppKey
						+ "  ::makeDefaultData::WLAppTrackBaseData");
				resultString.append(alternativeAppKey);
			}

			resultString.append(delimiter).append("r=").append(r).append(delimiter).append("c=")
					.append(c).append(delimiter).append("a=").append(a);

			buf = resultString;

		}

		return buf;
	}

	/**
	 * make random digit string
	 */
	public String generateRandomId() {
		// The current time in milliseconds is used both as the seed and as the leading digits of
		// the id.
		Long seed = Calendar.getInstance().getTimeInMillis();

		Random rand = new Random(seed);

		Integer number = rand.nextInt();

		if (number < 0) {
			// Negation makes the random part non-negative before it is zero-padded.
			number = number * (-1);
		}

		// The seed digits are followed by a 10-digit zero-padded number; a seed of 1700000000000
		// with number 42 gives "17000000000000000000042".
		return seed + String.format("%010d", number);
	}

	public final String sanitizeParam(String param) {
		// The plus sign is escaped because replaceAll takes a regex. A null param throws
		// NullPointerException.
		return param.replaceAll("\\+", "_").replaceAll(" ", "_");
	}
}
