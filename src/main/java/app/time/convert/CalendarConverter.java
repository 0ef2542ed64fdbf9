/*
 * Converts java.util.Calendar objects: the instant is the calendar's own millis, and the
 * chronology is inferred from the calendar's class and zone unless the caller passes one. The
 * shared INSTANCE is the only instance created in this code.
 */
package app.time.convert;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;

final class CalendarConverter extends BaseConverter implements InstantConverter, PartialConverter {

    /**
     * Singleton instance.
     */
    static final CalendarConverter INSTANCE = new CalendarConverter();

    /**
     * Restricted constructor.
     */
    protected CalendarConverter() {
        super();
    }

    @Override
    public long getInstantMillis(final Object instant, final Chronology chrono) {
        return ((Calendar) instant).getTime().getTime();
    }

    @Override
    public Chronology getChronology2(final Object instant, Chronology chrono) {
        // A caller-supplied chronology always wins, so the calendar's own zone and kind are
        // consulted only when chrono is null.
        if (chrono != null) {
            return chrono;
        }
        final Calendar cal = (Calendar) instant;
        DateTimeZone zone = null;
        try {
            zone = DateTimeZone.forTimeZone(cal.getTimeZone());
        } catch (IllegalArgumentException ex) {
            // Time zones that cannot be mapped fall back to DateTimeZone.getDefault() instead of failing.
            zone = DateTimeZone.getDefault();
        }
        return chronologyFor(cal, zone);
    }

    public Chronology chronologyFor(Object instant, final DateTimeZone zone) {

        // The class is matched by name suffix, so any class named BuddhistCalendar, whatever its
        // package, gets the Buddhist chronology.
        if (instant.getClass().getName().endsWith(".BuddhistCalendar")) {
            return BuddhistChronology.getInstance(zone);
        } else if (instant instanceof GregorianCalendar) {
            final GregorianCalendar gc = (GregorianCalendar) instant;
            final long cutover = gc.getGregorianChange().getTime();
            // The Gregorian change date picks the system: Long.MIN_VALUE means Gregorian rules
            // throughout, Long.MAX_VALUE means Julian throughout, and any other cutover gives the
            // mixed GJ chronology switching at that millis, with 4 minimum days in the first week.
            if (cutover == Long.MIN_VALUE) {
                return GregorianChronology.getInstance(zone);
            } else if (cutover == Long.MAX_VALUE) {
                return JulianChronology.getInstance(zone);
            } else {
                return GJChronology.getInstance(zone, cutover, 4);
            }
        } else {
            // A Calendar that is neither Buddhist-named nor Gregorian falls back to ISO in the
            // resolved zone.
            return ISOChronology.getInstance(zone);
        }
    }

    @Override
    public Class getSupportedType() {
        return Calendar.class;
    }

}
