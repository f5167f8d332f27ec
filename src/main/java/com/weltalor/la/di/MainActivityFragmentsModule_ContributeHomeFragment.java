/*
 * Registers the HomeFragment subcomponent factory in the class-keyed injector map under
 * HomeFragment.class. This lets the activity-level dispatching injector build a FragmentScoped
 * subcomponent for each HomeFragment it injects.
 */
package com.weltalor.la.di;

import com.weltalor.la.presentation.ui.fragments.guide.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@dagger.Module(
    subcomponents = MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.class
)
public abstract class MainActivityFragmentsModule_ContributeHomeFragment {
  /**
   * Holds only binding declarations and is never instantiated.
   */
  private MainActivityFragmentsModule_ContributeHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so this subcomponent adds no bindings of its own and only performs member
   * injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
  }
}
