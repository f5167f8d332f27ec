/*
 * Registers the factory of the MainActivity subcomponent in the class-keyed map of injector
 * factories. Injecting a MainActivity therefore goes through an ActivityScoped subcomponent built
 * from MainActivityModule and MainActivityFragmentsModule.
 */
package com.weltalor.la.di;

import com.weltalor.la.presentation.ui.activities.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@dagger.Module(
    subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeMainActivity {
  /**
   * Holds only binding declarations and is never instantiated.
   */
  private ActivityModule_ContributeMainActivity() {}

  /**
   * Keyed by MainActivity.class, because the dispatching injector picks a factory by the runtime
   * class of the object it injects.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(
      modules = {
          MainActivityModule.class,
          MainActivityFragmentsModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
