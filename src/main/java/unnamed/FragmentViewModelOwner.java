package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class FragmentViewModelOwner implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {
  public final Fragment fragment;
  public final ViewModelStore viewModelStore;
  public LifecycleRegistry lifecycleRegistry = null;
  public ViewModelProvider.Factory factory;
  public SavedStateRegistryController savedStateController = null;

  public FragmentViewModelOwner(final Fragment fragment, final ViewModelStore viewModelStore) {
    this.fragment = fragment;
    this.viewModelStore = viewModelStore;
  }

  /**
   * The null check means repeated calls keep the first registry and controller, and performAttach
   * runs once, right after the controller is created for this owner.
   */
  public final void initLifecycle() {
    if(lifecycleRegistry == null) {
      lifecycleRegistry = new LifecycleRegistry(this);
      savedStateController = SavedStateRegistryController.create(this);
      savedStateController.performAttach();
    }
  }

  /**
   * The registry only exists after initLifecycle, so it or one of the getters must run before
   * this, or the field is still null.
   */
  public final void handleLifecycleEvent(final Lifecycle.Event event) {
    //noinspection DataFlowIssue
    lifecycleRegistry.handleLifecycleEvent(event);
  }

  @Override
  public final Lifecycle getLifecycle() {
    initLifecycle();
    return lifecycleRegistry;
  }

  @Override
  public final SavedStateRegistry getSavedStateRegistry() {
    initLifecycle();
    //noinspection ConstantConditions,DataFlowIssue
    return savedStateController.getSavedStateRegistry();
  }

  @Override
  public final ViewModelStore getViewModelStore() {
    initLifecycle();
    return viewModelStore;
  }

  @Override
  public final CreationExtras getDefaultViewModelCreationExtras() {
    final Application application = findApplication(fragment.requireContext().getApplicationContext());
    final MutableCreationExtras extras = new MutableCreationExtras();
    // The application key is added only when the context chain reaches an Application; the two
    // owner keys are always set.
    if(application != null)
      extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application);
    extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, fragment);
    extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
    if(fragment.getArguments() != null)
      extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, fragment.getArguments());
    return extras;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory fragmentProviderFactory = fragment.getDefaultViewModelProviderFactory();
    // A fragment factory that differs from fragment.e0 is returned directly and stored in factory;
    // otherwise a SavedStateViewModelFactory is built once and reused on later calls.
    if(!fragmentProviderFactory.equals(fragment.e0)) {
      factory = fragmentProviderFactory;
      return fragmentProviderFactory;
    }

    if(factory == null) {
      final Application application = findApplication(fragment.requireContext().getApplicationContext());
      factory = new SavedStateViewModelFactory(
          application,
          fragment,
          fragment.getArguments()
      );
    }
    return factory;
  }

  // Unwraps context wrappers until an Application is found
  private static Application findApplication(final Context context) {
    Context cursor = context;
    // Application is itself a ContextWrapper, so the check sits inside the loop; the walk yields
    // null once a base context is not a wrapper.
    while(cursor instanceof ContextWrapper) {
      if(cursor instanceof Application)
        return (Application) cursor;
      cursor = ((ContextWrapper) cursor).getBaseContext();
    }
    return null;
  }
}
