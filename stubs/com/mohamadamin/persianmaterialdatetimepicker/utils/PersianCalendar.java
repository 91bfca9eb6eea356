/*
 * Stand-in for the Persian material date/time picker library's PersianCalendar (no registry here
 * serves it). A GregorianCalendar that also gives its time's Solar Hijri date, worked out by
 * Android's own ICU Persian calendar.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import android.icu.util.ULocale;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    /** The ICU calendar of the Solar Hijri year, shared with the date picker. */
    public static android.icu.util.Calendar persian() {
        return android.icu.util.Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
    }

    private android.icu.util.Calendar toPersian() {
        android.icu.util.Calendar persian = persian();
        persian.setTimeZone(android.icu.util.TimeZone.getTimeZone(getTimeZone().getID()));
        persian.setTimeInMillis(getTimeInMillis());
        return persian;
    }

    public int getPersianYear() {
        return toPersian().get(android.icu.util.Calendar.YEAR);
    }

    /** 0-based, as Calendar.MONTH: Farvardin is 0. */
    public int getPersianMonth() {
        return toPersian().get(android.icu.util.Calendar.MONTH);
    }

    public int getPersianDay() {
        return toPersian().get(android.icu.util.Calendar.DAY_OF_MONTH);
    }
}
