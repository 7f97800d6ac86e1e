package com.google.android.material.datepicker

import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import java.util.Calendar
import java.util.Locale

/** Material's UTC date helpers (UtcDates) under their shrunk names. */
object F_2 {
    /** Today at midnight UTC. */
    @JvmStatic
    fun f(): Calendar = UtcDates.getTodayCalendar()

    /** A UTC copy of [calendar], or the current time in UTC when null. */
    @JvmStatic
    fun g(calendar: Calendar?): Calendar = UtcDates.getUtcCalendarOf(calendar)

    /** A UTC date format for the ICU [skeleton] in [locale], capitalised for standalone use. */
    @JvmStatic
    fun b(skeleton: String, locale: Locale): DateFormat {
        val format = DateFormat.getInstanceForSkeleton(skeleton, locale)
        format.timeZone = TimeZone.getTimeZone("UTC")
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
        return format
    }
}
