/*
 * Dagger factory for AppModule.provideSettingsRepository. get asks its provider for a Context and
 * hands it to the module through the static helper. The factory keeps no instance, so each get
 * constructs a new SettingsRepositoryImpl, and sharing one repository depends on the caller
 * caching the result.
 */
package com.weltalor.la.di;

import android.content.Context;

import com.weltalor.la.data.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideSettingsRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(module, contextProvider);
  }

  public static SettingsRepository provideSettingsRepository(AppModule instance,
      Context context) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(context));
  }
}
