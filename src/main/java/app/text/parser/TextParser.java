package app.text.parser;

import org.joda.time.format.c_2;

/**
 * Only signatures are declared here; the meaning of the results and of the index belongs to each
 * implementation.
 */
public interface TextParser {
    int estimateParsedLength();

    int parseInto(c_2 dateTimeParserBucket, String str, int i);
}
