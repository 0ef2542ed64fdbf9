/*
 * Reads a boxed Long as the instant millis, so 0L is the epoch. The chronology and the partial
 * values come from BaseConverter.
 */
package app.time.convert;

import org.joda.time.Chronology;

class LongConverter extends BaseConverter implements InstantConverter, PartialConverter, ConverterSource {

    /**
     * Singleton instance.
     */
    static final LongConverter INSTANCE = new LongConverter();

    /**
     * Restricted constructor.
     */
    protected LongConverter() {
        super();
    }

    @Override
    public long getInstantMillis(final Object instant, final Chronology chrono) {
        return ((Long) instant).longValue();
    }

    @Override
    public Class getSupportedType() {
        return Long.class;
    }

}
