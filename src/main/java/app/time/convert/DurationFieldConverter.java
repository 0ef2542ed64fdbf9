/*
 * Declares ReadableDuration as its supported type for converter lookup; every other behaviour is
 * the BaseConverter default.
 */
package app.time.convert;

class DurationFieldConverter extends BaseConverter implements ConverterSource {

    /**
     * Singleton instance.
     */
    static final DurationFieldConverter INSTANCE = new DurationFieldConverter();

    /**
     * Restricted constructor.
     */
    protected DurationFieldConverter() {
        super();
    }

    @Override
    public Class getSupportedType() {
        return org.joda.time.ReadableDuration.class;
    }

}
