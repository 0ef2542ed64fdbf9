package app.time.convert;

import org.joda.time.Chronology;
import org.joda.time.ReadablePartial;

/**
 * PartialConverter extends the ConverterSource, adding methods that are
 * required to convert to a partial date/time.
 */
public interface PartialConverter extends ConverterSource {

    Chronology getChronology2(Object object, Chronology chrono);

    /**
     * BaseConverter ignores the parser and delegates to getPartialValues.
     */
    int[] getPartialValuesWithFormat(ReadablePartial partial, Object instant, Chronology chrono, org.joda.time.format.DateTimeFormatter parser);
}
