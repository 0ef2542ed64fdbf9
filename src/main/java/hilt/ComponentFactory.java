/*
 * getActivityBuilder returns a new lifecycle from
 * ViewModelComponentManager.ComponentBuilderFactory, passed through ap.Providers.checkNotNull and
 * cast.
 */
package hilt;

public abstract class ComponentFactory implements ap.Injectable {
    public static so.RetainedScopeLifecycle getActivityBuilder() {
        return (so.RetainedScopeLifecycle)
                ap.Providers.checkNotNull(
                        ViewModelComponentManager.ComponentBuilderFactory.createBuilder()
                );
    }
}
