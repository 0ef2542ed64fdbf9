/*
 * Converts java.util.Date by reading getTime() as the instant. The chronology comes from
 * BaseConverter, and a Date subclass can match this converter when no more specific type is
 * registered.
 */
package app.time.convert;

import java.util.Date;

import org.joda.time.Chronology;

final class DateConverter extends BaseConverter implements InstantConverter, PartialConverter {

    /**
     * Singleton instance.
     */
    static final DateConverter INSTANCE = new DateConverter();

    /**
     * Restricted constructor.
     */
    protected DateConverter() {
        super();
    }

    @Override
    public long getInstantMillis(final Object instant, final Chronology chrono) {
        return ((Date) instant).getTime();
    }

    @Override
    public Class getSupportedType() {
        return Date.class;
    }

}
