/*
 * Supplies the Flow of AppSettings by handing the SettingsRepository from its provider to
 * AppModule.provideAppSettings. get fetches the repository on every call and caches nothing, so
 * any single-instance behaviour must come from a wrapper around this factory.
 */
package com.weltalor.la.di;

import com.weltalor.la.data.models.AppSettings;
import com.weltalor.la.data.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppSettingsFactory implements Factory<Flow<AppSettings>> {
  private final AppModule module;

  private final Provider<SettingsRepository> repositoryProvider;

  public AppModule_ProvideAppSettingsFactory(AppModule module,
      Provider<SettingsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Flow<AppSettings> get() {
    // The repository provider is read on each get, not at construction, so this factory can be
    // created before the repository is built.
    return provideAppSettings(module, repositoryProvider.get());
  }

  public static AppModule_ProvideAppSettingsFactory create(AppModule module,
      Provider<SettingsRepository> repositoryProvider) {
    return new AppModule_ProvideAppSettingsFactory(module, repositoryProvider);
  }

  public static Flow<AppSettings> provideAppSettings(AppModule instance,
      SettingsRepository repository) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(repository));
  }
}
