/*
 * Its supported type is null, so ConverterSet's exact match selects it for a null object, and the
 * inherited instant is the current time.
 */
package app.time.convert;

class NullConverter extends BaseConverter implements InstantConverter, PartialConverter, ConverterSource {

    /**
     * Singleton instance.
     */
    static final NullConverter INSTANCE = new NullConverter();

    /**
     * Restricted constructor.
     */
    protected NullConverter() {
        super();
    }

    @Override
    public Class getSupportedType() {
        return null;
    }

}
