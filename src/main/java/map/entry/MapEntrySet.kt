/*
 * Routes a set's contains and remove through abstract hooks that accept any Map.Entry, not only E.
 */
package map.entry


abstract class MapEntrySet<E : Map.Entry<*, *>> : AbstractMutableSet<E>() {

    fun containsEntry(element: Map.Entry<*, *>): Boolean = matchesEntry(element)

    abstract fun matchesEntry(element: Map.Entry<*, *>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    /**
     * Final, so subclasses change lookup only through matchesEntry.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)
}
