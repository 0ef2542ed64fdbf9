package app.time.convert;

/**
 * ConverterSource provides the type that a converter supports.
 */
public interface ConverterSource {
    /**
     * May return null, as NullConverter does; ConverterSet pairs a null type only with a null
     * request.
     */
    Class getSupportedType();
}
