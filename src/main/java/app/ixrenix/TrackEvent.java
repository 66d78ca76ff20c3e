package app.ixrenix;

import android.util.Log;

import com.zenrerix.android.ixrenix.ZenrerixIxreNixException;

import java.io.UnsupportedEncodingException;

/**
 * One event to send. The constructor rejects bad action names.
 */
public class TrackEvent {
	/**
	 * In order to log what happened between screens, the action parameters
	 * should describe what happened, such as pressing a button or calling a
	 * service. Do not enter an excessively long string.
	 */
	public String action;

	public String userId;

	public String alternativeAppKey;

	public TrackEvent(String action, String userId, String alternativeAppKey) {
		try {
			Log.d("WlIxreNix", "Constructor ::WLAppTrackData");
			Log.d("WlIxreNix", "action=" + action + "userid=" + userId + "alternativeAppKey="
					+ alternativeAppKey + " ::WLAppTrackData");
			{
				int i = 0;

				boolean name_valid = true;

				// The action must contain '/' and no whitespace or '|'. Otherwise
				// ZenrerixIxreNixException is thrown. "main/open" passes, while "main" and
				// "main/open now" fail. A null action throws NullPointerException here.
				i = action.indexOf('/');

				if (i != -1) {

					for (i = 0; i < action.length(); i++) {
						Character c = (Character) action.charAt(i);

						if (Character.isWhitespace(c.charValue()) || (c.charValue() == '|')) {
							name_valid = false;
							break;
						}
					}
				} else {
					name_valid = false;
				}

				if (!name_valid) {
					Log.d("WlIxreNix", "fail checkActionName ::makeRequest::WLAppTrackData");
					throw new ZenrerixIxreNixException("ActionName Fault!!!");
				}
			}

			this.action = action;
			this.userId = userId;
			this.alternativeAppKey = alternativeAppKey;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Execute the whole sequence for sending the ping request.
	 */
	public String buildRequest(BaseTrackingData basedata) {
		Log.d("WlIxreNix", "start ::makeRequest::WLAppTrackData");
		StringBuffer buf = null;
		try {
			buf = basedata.buildDefaultData(this.action, this.userId, this.alternativeAppKey);
		} catch (UnsupportedEncodingException e) {
			Log.d("WlIxreNix", "fail makeDefaultData ::makeRequest::WLAppTrackData");
			Log.i("WlIxreNix", e.getMessage());
			e.printStackTrace();
		}

		// Null when buildDefaultData threw an encoding error or built an empty string.
		if (buf == null || buf.length() == 0) {
			Log.d("WlIxreNix", "buf == null ::makeRequest::WLAppTrackData");
			return null;
		} else {
			return buf.toString();
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Under erasure this cast is never checked, so checked exceptions pass through undeclared.
		// The return type only lets callers write "throw rethrow(x)".
		throw (T) thrown;
	}

}
