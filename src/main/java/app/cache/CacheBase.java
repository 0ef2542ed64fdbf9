/*
 * Abstract subclass of AbstractCache that adds no members of its own.
 */
package app.cache;

public abstract class CacheBase extends AbstractCache {
}
