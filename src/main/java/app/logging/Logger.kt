/*
 * Every log call goes to Log.println with a tag and a priority. Calls without a tag share one
 * Tagged under "SIV", while tag, getTagged and the tag-taking overloads build a new Tagged on each
 * call, with nothing cached. log, d, debug and write log at DEBUG; v, info, warn and error map to
 * VERBOSE, INFO, WARN and ERROR.
 */
package app.logging

import android.util.Log

/**
 * The app's debug log, one facade for every caller: plain calls log under the tag "SIV", and
 * tag(t) / getTagged(t) give a logger that writes under its own tag.
 */
object Logger {
    private const val TAG = "SIV"

    class Tagged(private val tag: String) {
        fun log(priority: Int, t: Throwable?, msg: String?) {
            // A throwable's stack trace follows the message after a line break. A null msg is
            // written as the text "null" either way.
            Log.println(priority, tag, if (t == null) msg.toString() else msg + "\n" + Log.getStackTraceString(t))
        }
        fun log(msg: String?) = log(Log.DEBUG, null, msg)
        fun d(msg: String?) = log(Log.DEBUG, null, msg)
        fun debug(msg: String?) = log(Log.DEBUG, null, msg)
        fun info(msg: String?) = log(Log.INFO, null, msg)
    }

    private val default = Tagged(TAG)

    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun getTagged(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun log(msg: String?) = default.log(msg)
    @JvmStatic fun log(tag: String, msg: String?) = Tagged(tag).log(msg)
    @JvmStatic fun d(msg: String?) = default.d(msg)
    @JvmStatic fun debug(msg: String?) = default.debug(msg)
    @JvmStatic fun v(msg: String?) = default.log(Log.VERBOSE, null, msg)
    @JvmStatic fun info(msg: String?) = default.info(msg)
    @JvmStatic fun warn(msg: String?) = default.log(Log.WARN, null, msg)
    @JvmStatic fun warn(tag: String, msg: String?) = Tagged(tag).log(Log.WARN, null, msg)
    @JvmStatic fun e(msg: String?) = default.log(Log.ERROR, null, msg)
    @JvmStatic fun error(msg: String?) = default.log(Log.ERROR, null, msg)
    @JvmStatic fun error(t: Throwable?, msg: String?) = default.log(Log.ERROR, t, msg)
    @JvmStatic fun logError(msg: String?) = default.log(Log.ERROR, null, msg)
    @JvmStatic fun write(msg: String?) = default.log(msg)
}
