/*
 * Converts one Joda ReadablePartial into another. The chronology is the caller's or the source
 * partial's own, and the field values are copied field by field instead of being computed from
 * millis.
 */
package app.time.convert;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadablePartial;

class ReadablePartialConverter extends BaseConverter implements PartialConverter {

    /**
     * Singleton instance.
     */
    static final ReadablePartialConverter INSTANCE = new ReadablePartialConverter();

    /**
     * Restricted constructor.
     */
    protected ReadablePartialConverter() {
        super();
    }

    @Override
    public Chronology getChronology2(final Object instant, Chronology chrono) {
        if (chrono == null) {
            chrono = ((ReadablePartial) instant).getChronology();
            chrono = DateTimeUtils.getChronology(chrono);
        }
        return chrono;
    }

    @Override
    public Class getSupportedType() {
        return ReadablePartial.class;
    }

    @Override
    public int[] getPartialValues(final ReadablePartial partial, final Object instantObj, final Chronology chrono) {
        // The object must itself be a ReadablePartial; any other type throws ClassCastException.
        final ReadablePartial input = (ReadablePartial) instantObj;
        final int size = partial.size();
        final int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            // Reads each target field type from the source, so a target of year and month gives
            // the source's year and month. A field the source lacks makes get throw
            // IllegalArgumentException.
            values[i] = input.get(partial.getFieldType(i));
        }
        // Values outside the chronology's ranges make validate throw before anything is returned.
        chrono.validate(partial, values);
        return values;
    }
}
