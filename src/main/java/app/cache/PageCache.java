/*
 * Copies a raw Set of Entry pairs into a HashMap from Class to ug.b_2 value, once, in the
 * constructor.
 */
package app.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PageCache {

    private final Map entries = new HashMap();

    public PageCache(Set list) {
        Iterator iter = list.iterator();

        while (iter.hasNext()) {
            // Each element must be an Entry or the cast throws ClassCastException; for a repeated
            // Class, the entry iterated last wins.
            Entry entry = (Entry) iter.next();
            entries.put(entry.getKey(), entry.getValue());
        }

    }

    public static class Entry {

        private final Class keyClass;

        private final ug.b_2 value;

        public Entry(Class key, ug.b_2 value) {
            this.keyClass = key;
            this.value = value;
        }

        final ug.b_2 getValue() {
            return value;
        }

        final Class getKey() {
            return keyClass;
        }
    }
}
