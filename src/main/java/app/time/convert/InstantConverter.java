/*
 * The two operations that turn an object into instant millis and a chronology.
 */
package app.time.convert;

import org.joda.time.Chronology;

public interface InstantConverter extends ConverterSource {

    Chronology getChronology2(Object instant, Chronology chrono);

    long getInstantMillis(Object instant, Chronology chrono);

}
