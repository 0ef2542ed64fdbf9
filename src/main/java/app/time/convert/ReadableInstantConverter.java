/*
 * Converts Joda ReadableInstant objects: the instant is the object's own millis, and the
 * chronology is the caller's or, failing that, the object's own.
 */
package app.time.convert;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadableInstant;

class ReadableInstantConverter extends BaseConverter implements InstantConverter, PartialConverter {

    /**
     * Singleton instance.
     */
    static final ReadableInstantConverter INSTANCE = new ReadableInstantConverter();

    /**
     * Restricted constructor.
     */
    protected ReadableInstantConverter() {
        super();
    }

    @Override
    public long getInstantMillis(final Object instant, final Chronology chrono) {
        return ((ReadableInstant) instant).getMillis();
    }

    @Override
    public Chronology getChronology2(final Object instant, Chronology chrono) {
        // With no chronology passed, the instant's own chronology is used, and
        // DateTimeUtils.getChronology replaces a null one with the default ISO chronology.
        if (chrono == null) {
            chrono = ((ReadableInstant) instant).getChronology();
            chrono = DateTimeUtils.getChronology(chrono);
        }
        return chrono;
    }

    @Override
    public Class getSupportedType() {
        return ReadableInstant.class;
    }

}
