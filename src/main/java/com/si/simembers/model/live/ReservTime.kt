/*
 * Gson model of a point in time, split into separate calendar and clock fields plus a Long time
 * value.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null primitive, so a key missing from the JSON is left at zero rather than
 * null.
 */
data class ReservTime(
    @SerializedName("date")
    val date: Int,
    @SerializedName("day")
    val day: Int,
    @SerializedName("hours")
    val hours: Int,
    @SerializedName("minutes")
    val minutes: Int,
    @SerializedName("month")
    val month: Int,
    @SerializedName("nanos")
    val nanos: Int,
    @SerializedName("seconds")
    val seconds: Int,
    @SerializedName("time")
    val time: Long,
    @SerializedName("timezoneOffset")
    val timezoneOffset: Int,
    @SerializedName("year")
    val year: Int
)
