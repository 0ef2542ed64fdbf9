/*
 * Keeps an app component inside a view model held in the activity's view model store, so the
 * component lasts as long as that store keeps the view model. The factory from
 * createViewModelProvider runs only when the store has no ComponentViewModel yet. It wraps the
 * creation extras in a CallbackHolder, builds the component with that holder as its module and
 * stores both together. generatedComponent caches the component in this manager, while
 * getActivityRetainedHolder looks up the view model again on each call.
 */
package hilt;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import to.AppComponent;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import zo.GeneratedComponentHolder;

public final class ViewModelComponentManager implements GeneratedComponentHolder {
    private final Object lock = new Object();
    /**
     * The field is volatile so the component stored under the lock is visible to threads that read
     * it without locking.
     */
    private volatile AppComponent component;

    private final ViewModelStoreOwner owner;
    private final Context context;

    /**
     * The activity is both the store owner that keeps the view model and the context used to reach
     * the application's entry point.
     */
    ViewModelComponentManager(ComponentActivity owner) {
        this.owner = owner;
        this.context = owner;
    }

    private AppComponent createViewModelComponent() {
        // A fresh provider is made on each call, but ViewModelProvider.get returns the
        // ComponentViewModel already in the owner's store when there is one. The factory below
        // therefore builds only on the first request.
        ViewModelProvider viewModelProvider = createViewModelProvider(owner, context);
        return ((ComponentViewModel) viewModelProvider.get(ComponentViewModel.class)).getComponent();
    }

    private ViewModelProvider createViewModelProvider(ViewModelStoreOwner owner, final Context context) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass, CreationExtras extras) {
                // The holder and the component built with it are retained by the view model.
                CallbackHolder holder = new CallbackHolder(extras);

                // The builder comes from ComponentEntryPoint, found through the application behind
                // the context. The holder is passed to module before build, so the component and
                // the view model share it.
                AppComponent component = ((ComponentEntryPoint) so.EntryPointAccessors.fromApplication(context, ComponentEntryPoint.class))
                        .getBuilderFactory()
                        .module(holder).build();

                return new ComponentViewModel(component, holder);
            }

            @Override
            public ViewModel create(KClass modelClass, CreationExtras extras) {
                // The other overloads are the Factory defaults, which call this factory.
                return ViewModelProvider.Factory.super.create(modelClass, extras);
            }

            @Override
            public ViewModel create(Class modelClass) {
                return ViewModelProvider.Factory.super.create(modelClass);
            }
        });
    }

    @Override
    public AppComponent generatedComponent() {
        // Double-checked locking over the view model lookup. A failure leaves the field null, and
        // the next call tries again.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createViewModelComponent();
                }
            }
        }
        return component;
    }

    public CallbackHolder getActivityRetainedHolder() {
        // This goes through the same store lookup as createViewModelComponent, so the holder
        // belongs to the same ComponentViewModel that carries the cached component while the store
        // keeps it.
        ViewModelProvider viewModelProvider = createViewModelProvider(owner, context);
        return ((ComponentViewModel) viewModelProvider.get(ComponentViewModel.class)).getHolder();
    }

    /**
     * Pairs a component with the holder it was built with, so the store keeps and clears both
     * together.
     */
    static final class ComponentViewModel extends ViewModel {
        private final AppComponent component;
        private final CallbackHolder holder;

        ComponentViewModel(AppComponent component,
                           CallbackHolder holder) {
            this.component = component;
            this.holder = holder;
        }

        @Override
        protected void onCleared() {
            // The cast on the next statement throws ClassCastException if the component's
            // lifecycle is not a wo.RetainedScopeLifecycleImpl, such as the one
            // ComponentBuilderFactory creates.
            super.onCleared();
            // Tell the retained lifecycle of the component that it has been cleared.
            ((wo.RetainedScopeLifecycleImpl) ((ViewComponentProvider) ro.EntryPoints.get(component, ViewComponentProvider.class)).getBuilder()).dispatchCleared();
        }

        AppComponent getComponent() {
            return component;
        }

        CallbackHolder getHolder() {
            return holder;
        }
    }

    /**
     * Entry point on the built component, used when clearing to reach its retained lifecycle.
     */
    public interface ViewComponentProvider {
        so.RetainedScopeLifecycle getBuilder();
    }

    /**
     * Entry point on the application that supplies the builder used by the view model factory.
     */
    public interface ComponentEntryPoint {
        app.builders.AppComponentBuilder getBuilderFactory();
    }

    abstract static class ComponentBuilderFactory {
        /**
         * Returns a new lifecycle instance on every call; ComponentFactory.getActivityBuilder
         * relies on it.
         */
        static so.RetainedScopeLifecycle createBuilder() {
            return new wo.RetainedScopeLifecycleImpl();
        }
    }
}
