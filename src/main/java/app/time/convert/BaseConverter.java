/*
 * Default behaviour for the time converters: a subclass supplies getSupportedType and overrides
 * only what differs. Unless a subclass overrides them, the chronology comes from
 * DateTimeUtils.getChronology(chrono), which turns null into the default ISO chronology, and the
 * instant is the current time.
 */
package app.time.convert;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadablePartial;

public abstract class BaseConverter implements ConverterSource {

    protected BaseConverter() {
        super();
    }

    public Chronology getChronology2(Object obj, Chronology chrono) {
        return DateTimeUtils.getChronology(chrono);
    }

    public long getInstantMillis(Object obj, Chronology chrono) {
        return DateTimeUtils.currentTimeMillis();
    }

    public int[] getPartialValues(ReadablePartial partial, Object instant, Chronology chrono) {
        // Asks the chronology for each field of partial at this converter's instant millis, so a
        // subclass that overrides getInstantMillis also changes these values.
        return chrono.get(partial, getInstantMillis(instant, chrono));
    }

    public int[] getPartialValuesWithFormat(ReadablePartial partial,
                                            Object instant, Chronology chrono, org.joda.time.format.DateTimeFormatter parser) {
        // The parser is ignored, so this gives the same values as getPartialValues.
        return getPartialValues(partial, instant, chrono);
    }

    @Override
    public String toString() {
        // For DateConverter this prints Converter[java.util.Date], and for NullConverter it prints
        // Converter[null].
        StringBuilder sb = new StringBuilder().append("Converter[").append(getSupportedType() == null ? "null" : getSupportedType().getName()).append("]");
        return sb.toString();
    }
}
