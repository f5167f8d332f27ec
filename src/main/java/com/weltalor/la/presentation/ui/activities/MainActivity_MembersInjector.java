/*
 * Writes MainActivity's viewModelFactory field directly, so that field must not be private. The
 * annotation records which field is set. The class offers only this static method and cannot be
 * instantiated.
 */
package com.weltalor.la.presentation.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.weltalor.la.presentation.ui.activities.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
