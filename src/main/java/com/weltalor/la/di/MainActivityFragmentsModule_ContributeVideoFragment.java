/*
 * Registers the VideoFragment subcomponent factory in the class-keyed injector map under
 * VideoFragment.class. The activity-level dispatching injector can then build a FragmentScoped
 * subcomponent for every VideoFragment it injects.
 */
package com.weltalor.la.di;

import com.weltalor.la.presentation.ui.fragments.guide.VideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@dagger.Module(
    subcomponents = MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent.class
)
public abstract class MainActivityFragmentsModule_ContributeVideoFragment {
  /**
   * Holds only binding declarations and is never instantiated.
   */
  private MainActivityFragmentsModule_ContributeVideoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so it contributes no bindings and only injects the fragment's members.
   */
  @FragmentScoped
  @Subcomponent
  public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFragment> {
    }
  }
}
