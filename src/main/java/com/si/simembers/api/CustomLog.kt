/*
 * Records OkHttp requests and responses as time-stamped, coloured LogData lines in one shared
 * list, but only while AppConfig.isLogViewOn() is true. After each change it publishes a copy of
 * the list through logLiveData. request and response both go through add, and clear empties the
 * list and the published value together.
 */
package com.si.simembers.api

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.AppConfig
import okhttp3.Request
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Keeps the API requests and answers for the debug log sheet, while the log view is on. */
object CustomLog {
    private val logs = ArrayList<LogData>()
    private val _logLiveData = MutableLiveData<List<LogData>>(emptyList())
    val logLiveData: LiveData<List<LogData>> get() = _logLiveData

    /**
     * The time is the device's local clock formatted to milliseconds, so for example 14:03:07.250.
     * A line that arrives while the log view is off is dropped, not kept for later.
     */
    private fun add(msg: String, color: Int, isSuccessful: Boolean) {
        if (!AppConfig.isLogViewOn()) return
        val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date())
        // Adds can come from several network threads at once, so the list and its snapshot are
        // guarded by one lock.
        synchronized(logs) {
            logs.add(LogData(time, msg, color, isSuccessful))
            // postValue can be called off the main thread. The copy keeps later adds from changing
            // a list an observer already holds.
            _logLiveData.postValue(ArrayList(logs))
        }
    }

    fun request(request: Request) = add("--> ${request.method} ${request.url}", Color.BLUE, false)

    /**
     * peekBody reads up to 1 MiB (1024 * 1024 bytes) of the body without consuming it, so the
     * caller can still read the response. Successful answers are dark grey and failures red.
     */
    fun response(response: Response) = add(
        "<-- ${response.code} ${response.request.url}\n${response.peekBody(1024 * 1024).string()}",
        if (response.isSuccessful) Color.DKGRAY else Color.RED,
        response.isSuccessful
    )

    fun clear() = synchronized(logs) {
        logs.clear()
        _logLiveData.postValue(emptyList())
    }
}
