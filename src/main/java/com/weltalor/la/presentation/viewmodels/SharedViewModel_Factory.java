/*
 * Builds SharedViewModel instances for Dagger from three providers: the constructor or create()
 * stores them, and each get() call asks every provider for a fresh value and passes the results to
 * newInstance, so one factory can produce many view models.
 */
package com.weltalor.la.presentation.viewmodels;

import android.content.Context;

import com.weltalor.la.data.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Yields a boxed Integer while newInstance takes an int, so a null from this provider throws
   * NullPointerException on unboxing in get().
   */
  private final Provider<Integer> defaultMenuItemIdProvider;

  private final Provider<Context> appContextProvider;

  public SharedViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Integer> defaultMenuItemIdProvider, Provider<Context> appContextProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.defaultMenuItemIdProvider = defaultMenuItemIdProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedViewModel get() {
    // The providers are queried on every call in argument order, and nothing is cached here.
    return newInstance(settingsRepositoryProvider.get(), defaultMenuItemIdProvider.get(), appContextProvider.get());
  }

  public static SharedViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Integer> defaultMenuItemIdProvider, Provider<Context> appContextProvider) {
    return new SharedViewModel_Factory(settingsRepositoryProvider, defaultMenuItemIdProvider, appContextProvider);
  }

  /**
   * Builds directly from already resolved values, bypassing the stored providers.
   */
  public static SharedViewModel newInstance(SettingsRepository settingsRepository,
      int defaultMenuItemId, Context appContext) {
    return new SharedViewModel(settingsRepository, defaultMenuItemId, appContext);
  }
}
