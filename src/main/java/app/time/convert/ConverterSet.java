package app.time.convert;

/**
 * A set of converters with a cache for looking them up by type.
 */
class ConverterSet {

    /**
     * The converters
     */
    private final ConverterSource[] converters;
    /**
     * A cache of converters used to find the right one more quickly
     */
    private Entry[] cache;

    /**
     * Create a new set of converters.
     *
     * @param converters the set of converters
     */
    ConverterSet(ConverterSource[] converters) {
        // The array is kept by reference, not copied, so callers must not change it afterwards.
        this.converters = converters;
        // The cache length must stay a power of two because lookups mask the hash with length - 1.
        // For example, hash 37 with 16 slots gives slot 5.
        cache = new Entry[16];
    }

    /**
     * Select a converter from the given set of converters.
     *
     * @param set the input set of converters which must not be modified
     * @param type the type to be converted
     * @return the selected converter
     */
    private static ConverterSource selectConverter(ConverterSet set, Class type) {
        ConverterSource[] converters = set.converters;
        int size = converters.length;

        // Drop converters that cannot handle the type; an exact match is returned at once.
        for (int i = converters.length; --i >= 0; ) {
            // Walking from the end means removing index i shifts only entries that were already
            // visited.
            ConverterSource converter = converters[i];
            Class supportedType = converter.getSupportedType();
            // Identity match, which also pairs a null type with a converter whose supported type
            // is null.
            if (supportedType == type) {
                return converter;
            }
            // With a null type no non-null converter is dropped, but the check below then returns
            // null.
            if (supportedType == null || (type != null && !supportedType.isAssignableFrom(type))) {
                // Each removal builds a new set, so the set passed in is never modified.
                set = set.removeConverter(i, null);
                converters = set.converters;
                size = converters.length;
            }
        }

        // Returns null when nothing fits, or when type is null and had no exact match.
        if (type == null || size == 0) {
            return null;
        }
        if (size == 1) {
            return converters[0];
        }

        // Drop converters whose type is a supertype of another remaining converter's type.
        int length = size;
        // Keeps only the most specific types. For example, converters for Object and Date facing a
        // Date subclass leave only the Date one.
        for (int i = length; --i >= 0; ) {
            Class supportedType = converters[i].getSupportedType();
            for (int j = length; --j >= 0; ) {
                // getSupportedType is non-null here, because null-typed entries were either
                // dropped or returned earlier.
                if (j != i && converters[j].getSupportedType().isAssignableFrom(supportedType)) {
                    set = set.removeConverter(j, null);
                    converters = set.converters;
                    length = converters.length;
                    i = length - 1;
                }
            }
        }

        // More than one survivor means unrelated types both fit, such as a class implementing both
        // ReadableInstant and ReadablePartial.
        if (length == 1) {
            return converters[0];
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Unable to find best converter for type \"");
        builder.append(type.getName());
        builder.append("\" from remaining set: ");
        for (int i = 0; i < length; i++) {
            ConverterSource converter = converters[i];
            Class supportedType = converter.getSupportedType();
            builder.append(converter.getClass().getName());
            builder.append('[');
            builder.append(supportedType == null ? null : supportedType.getName());
            builder.append("], ");
        }
        // The ambiguity throws rather than picking one converter at random.
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Remove the converter at the index.
     *
     * @param index  the index to remove
     * @param old  an array to hold the removed value, null for don't care
     * @return the new converter set
     */
    ConverterSet removeConverter(final int index, final ConverterSource[] old) {
        // Returns a new set with a fresh empty cache; this set and its array are never changed.
        final ConverterSource[] converters = this.converters;
        final int length = converters.length;
        // Negative indexes are not checked here, but they still fail with
        // ArrayIndexOutOfBoundsException during the copy.
        if (index >= length) {
            throw new IndexOutOfBoundsException();
        }
        if (old != null) {
            old[0] = converters[index];
        }
        // The copy skips index, so removing 1 from [A, B, C] gives [A, C].
        final ConverterSource[] copy = new ConverterSource[length - 1];
        for (int i = 0, j = 0; i < length; i++) {
            if (i != index) {
                copy[j++] = converters[i];
            }
        }
        return new ConverterSet(copy);
    }

    /**
     * Get the best converter for the type.
     *
     * @param type  the type to convert
     * @return the converter
     */
    ConverterSource getConverter(Class type) {
        // Works on a snapshot; an insert publishes a copied array and never writes into the one
        // being read.
        final Entry[] cache = this.cache;
        final int length = cache.length;
        int index = 0;
        boolean loop = true;
        if (type == null) {
            index = 0;
        } else {
            // Open addressing: probing starts at hash & (length - 1), moves forward and wraps to
            // 0; a null type always starts at slot 0.
            index = type.hashCode() & length - 1;
            loop = false;
        }

        while (true) {
            // Resets index to 0, both for a null type and when probing runs past the end.
            if (loop) {
                index = 0;
                loop = false;
                continue;
            }
            Entry entry = cache[index];
            // An empty slot ends the search; the type is not cached, and index is where it will be
            // stored.
            if (entry == null) {
                break;
            } else if (entry.type == type) {
                return entry.converter;
            }
            if (++index >= length) {
                loop = true;
            }
        }

        // Null results are cached as well, so a type with no converter is not searched again;
        // thrown exceptions are not cached.
        ConverterSource converter = selectConverter(this, type);
        Entry entry = new Entry(type, converter);

        // Copy on write: an array is never written after it has been published.
        Entry[] copy = cache.clone();
        copy[index] = entry;

        // At least one slot must stay null, because lookups stop only at an empty slot; a full
        // table would probe forever for a missing type.
        for (int i = 0; i < length; i++) {
            if (copy[i] == null) {
                this.cache = copy;
                return converter;
            }
        }

        // Cache is full, so enlarge it.
        final int newSize = length << 1;  // double length because it's power of 2
        // Rehashes into double the size, so a full table of 16 grows to 32.
        final Entry[] newCache = new Entry[newSize];
        for (int i = 0; i < length; i++) {
            // Every slot is non-null here, since the scan above found no empty one.
            Entry oldEntry = copy[i];
            Class key = oldEntry.type;
            // A null key starts probing at slot 0, the same as in the lookup.
            if (key == null) {
                index = 0;
                loop = true;
            } else {
                index = key.hashCode() & newSize - 1;
                loop = false;
            }
            while (true) {
                if (loop) {
                    index = 0;
                    loop = false;
                    continue;
                }
                if (newCache[index] == null) {
                    newCache[index] = oldEntry;
                    break;
                }
                if (++index >= newSize) {
                    loop = true;
                }
            }
        }

        // Installed only after it is completely filled, so readers never see a partial table.
        this.cache = newCache;
        return converter;
    }


    /**
     * Internal cached converter/type tuple.
     */
    static class Entry {
        /**
         * type may be null, and converter is null for a type with no converter.
         */
        final Class type;
        final ConverterSource converter;

        Entry(Class type, ConverterSource converter) {
            this.type = type;
            this.converter = converter;
        }
    }

    /**
     * Returns the number of converters in the set.
     */
    int size() {
        return converters.length;
    }
}
