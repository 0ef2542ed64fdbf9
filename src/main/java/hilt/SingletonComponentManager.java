/*
 * Double-checked locking means provider.get runs once across threads, as long as it returns
 * non-null. A null result is not kept, so the next call asks the provider again. The instance
 * field is volatile so readers that skip the lock still see a fully stored result.
 */
package hilt;

/**
 * Lazily obtains a component from the given supplier and keeps it.
 */
public final class SingletonComponentManager implements zo.GeneratedComponentHolder {
    private final Object lock = new Object();
    private volatile Object instance;

    private final ComponentSupplier provider;

    public SingletonComponentManager(ComponentSupplier provider) {
        this.provider = provider;
    }

    @Override
    public Object generatedComponent() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = provider.get();
                }
            }
        }
        return instance;
    }

}
