/*
 * Supplies a FragmentManager by calling MainActivityModule.provideFragmentManager with the
 * FragmentActivity read from its provider. It keeps no cached value, so each get reads the
 * activity and calls the module method again.
 */
package com.weltalor.la.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final MainActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public MainActivityModule_ProvideFragmentManagerFactory(MainActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity provider is read only when get runs, so this factory can be created before any
    // activity is available.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideFragmentManagerFactory create(MainActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    return new MainActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(MainActivityModule instance,
      FragmentActivity activity) {
    // A null FragmentManager from the module is rejected here with a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
