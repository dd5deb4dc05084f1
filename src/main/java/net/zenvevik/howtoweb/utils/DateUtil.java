package net.zenvevik.howtoweb.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtil {

    /**
     * Event times are the conference's wall-clock times, read in the device's time zone. The zone
     * is that of the venues around LocationsFragment's fallback map centre.
     */
    private static final TimeZone EVENT_TIME_ZONE = TimeZone.getTimeZone("Europe/Bucharest");

    private DateUtil() {
    }

    /**
     * True when both dates fall on the same calendar day in the device's time zone.
     */
    public static boolean isSameDate(Date first, Date second) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(first);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(second);
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The current time shifted so that, read in the device's time zone, it shows the conference's
     * wall-clock time; it compares directly with event start and end times.
     */
    public static Date getEventTimeNow() {
        long now = System.currentTimeMillis();
        int shift = EVENT_TIME_ZONE.getOffset(now) - TimeZone.getDefault().getOffset(now);
        return new Date(now + shift);
    }
}
