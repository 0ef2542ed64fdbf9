/*
 * Declares ReadableInterval as its supported type for converter lookup; every other behaviour is
 * the BaseConverter default.
 */
package app.time.convert;

class ReadableIntervalConverter extends BaseConverter implements ConverterSource {

    /**
     * Singleton instance.
     */
    static final ReadableIntervalConverter INSTANCE = new ReadableIntervalConverter();

    /**
     * Restricted constructor.
     */
    protected ReadableIntervalConverter() {
        super();
    }

    @Override
    public Class getSupportedType() {
        return org.joda.time.ReadableInterval.class;
    }

}
