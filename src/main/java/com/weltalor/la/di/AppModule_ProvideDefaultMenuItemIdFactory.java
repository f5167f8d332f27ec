/*
 * Supplies the default menu item id by calling AppModule.provideDefaultMenuItemId on every get,
 * with no caching.
 */
package com.weltalor.la.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDefaultMenuItemIdFactory implements Factory<Integer> {
  private final AppModule module;

  public AppModule_ProvideDefaultMenuItemIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideDefaultMenuItemId(module);
  }

  public static AppModule_ProvideDefaultMenuItemIdFactory create(AppModule module) {
    return new AppModule_ProvideDefaultMenuItemIdFactory(module);
  }

  // Returns a primitive int, which get boxes into an Integer, so the value can never be null and
  // needs no check.
  public static int provideDefaultMenuItemId(AppModule instance) {
    return instance.provideDefaultMenuItemId();
  }
}
