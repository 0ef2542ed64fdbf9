package app.text.parser;

import org.joda.time.format.DateTimeParserBucket;

/**
 * Only signatures are declared here; the meaning of the results and of the index belongs to each
 * implementation.
 */
public interface TextParser {
    int estimateParsedLength();

    int parseInto(DateTimeParserBucket dateTimeParserBucket, String str, int i);
}
