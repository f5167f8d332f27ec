/*
 * Builds the application's dependency graph: factory() returns a Factory whose create takes the
 * Application and wires an AppComponentImpl. The root component holds providers for the
 * application, context, settings repository, default menu id and SharedViewModel. It injects
 * MyApplication with a dispatching injector that knows only MainActivity. Each MainActivity gets
 * its own MainActivitySubcomponentImpl, which sets the activity's injector and ViewModelFactory
 * and exposes HomeFragment and VideoFragment factories. Fragment subcomponents keep references to
 * both parents and inject each fragment with the activity-level dispatching injector.
 */
package com.weltalor.la.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.weltalor.la.MyApplication;
import com.weltalor.la.data.repository.SettingsRepository;
import com.weltalor.la.presentation.ui.activities.MainActivity;
import com.weltalor.la.presentation.ui.activities.MainActivity_MembersInjector;
import com.weltalor.la.presentation.ui.fragments.guide.HomeFragment;
import com.weltalor.la.presentation.ui.fragments.guide.VideoFragment;
import com.weltalor.la.presentation.viewmodels.SharedViewModel;
import com.weltalor.la.presentation.viewmodels.SharedViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Not instantiable; factory() is the only entry point.
  private DaggerAppComponent() {
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // A null application fails at once rather than later, when a provider first reads it.
      Preconditions.checkNotNull(application);
      // Each component gets a fresh AppModule, so module state is not shared between components.
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to nested factories and anonymous providers so they can reach this
     * component's provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<Application> applicationProvider;

    private Provider<Context> provideContextProvider;

    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<Integer> provideDefaultMenuItemIdProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private AppComponentImpl(AppModule appModuleParam, Application applicationParam) {

      // Every provider field is assigned here during construction, so later map and inject calls
      // read them already set.
      initialize(appModuleParam, applicationParam);

    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The root map has one entry, MainActivity; the raw cast lets the concrete provider fit the
      // map's wider value type.
      return Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // Builds a new DispatchingAndroidInjector on each call from the class-keyed map plus an
      // empty string-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only SharedViewModel is mapped, so the ViewModelFactory has a provider for no other
      // ViewModel class.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(SharedViewModel.class, (Provider) sharedViewModelProvider);
    }

    /**
     * Returns a new ViewModelFactory on every call, each over a freshly built single-entry map.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Application applicationParam) {
      // Returns a new subcomponent factory on every get; each one holds only the reference to this
      // component.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Wraps the Application passed to create so other factories can take it as a provider.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck caches the context after its first get. Order matters: each line below reads
      // providers assigned above it.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
      // Also cached by DoubleCheck, so every SharedViewModel built here shares one repository
      // instance.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSettingsRepositoryFactory.create(appModuleParam, provideContextProvider));
      // Left unscoped, so each get calls the module method again.
      this.provideDefaultMenuItemIdProvider = AppModule_ProvideDefaultMenuItemIdFactory.create(appModuleParam);
      // Assigned last because it needs the three providers above; it is not wrapped in
      // DoubleCheck, so every get builds a new SharedViewModel.
      this.sharedViewModelProvider = SharedViewModel_Factory.create(provideSettingsRepositoryProvider, provideDefaultMenuItemIdProvider, provideContextProvider);
    }

    @Override
    public void inject(MyApplication application) {
      injectMyApplication(application);
    }

    private MyApplication injectMyApplication(MyApplication instance) {
      // Sets only MyApplication's AndroidInjector, whose map can build a subcomponent for
      // MainActivity and no other class.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private static final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
        // A null activity fails here, before any subcomponent is built.
        Preconditions.checkNotNull(activity);
        return new MainActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    /**
     * One instance per injected MainActivity, created by MainActivitySubcomponentFactory.create.
     */
    private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private Provider<MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

      private Provider<MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent.Factory> videoFragmentSubcomponentFactoryProvider;

      private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          MainActivity activity) {
        this.appComponentImpl = appComponentImpl;


        // initialize assigns the fragment factory providers before any inject call reads them.
        initialize(activity);


      }

      private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
          ) {
        // The activity-level map has three entries. It reuses the root's MainActivity provider and
        // adds HomeFragment and VideoFragment, so fragments resolve to this subcomponent's
        // factories.
        return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(VideoFragment.class, (Provider) videoFragmentSubcomponentFactoryProvider).build();
      }

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
          ) {
        // Builds a new injector on each call; both fragment subcomponents call it, so each
        // fragment gets its own injector over the same three entries.
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainActivity activity) {
        this.homeFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory get(
              ) {
            // Passing mainActivitySubcomponentImpl ties each HomeFragment subcomponent to the
            // activity subcomponent that created it.
            return new HomeFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.videoFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent.Factory get(
              ) {
            // Same pattern as for HomeFragment: each get returns a new factory bound to this
            // activity subcomponent.
            return new VideoFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
      }

      @Override
      public void inject(MainActivity activity) {
        injectMainActivity(activity);
      }

      private MainActivity injectMainActivity(MainActivity instance) {
        // Sets the activity's AndroidInjector, then its ViewModelFactory from the root component,
        // which is a new instance on each injection.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        MainActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
        return instance;
      }

      private static final class VideoFragmentSubcomponentFactory implements MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private VideoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent create(
            VideoFragment fragment) {
          // A null fragment fails here, before a subcomponent is built.
          Preconditions.checkNotNull(fragment);
          return new VideoFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
      }

      private static final class HomeFragmentSubcomponentFactory implements MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent create(
            HomeFragment fragment) {
          // A null fragment fails here, before a subcomponent is built.
          Preconditions.checkNotNull(fragment);
          return new HomeFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
      }

      /**
       * One per VideoFragment injection; it holds both parents so it can reuse the activity's
       * dispatching injector.
       */
      private static final class VideoFragmentSubcomponentImpl implements MainActivityFragmentsModule_ContributeVideoFragment.VideoFragmentSubcomponent {
        private final VideoFragmentSubcomponentImpl videoFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private VideoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
            VideoFragment fragment) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(VideoFragment fragment) {
          injectVideoFragment(fragment);
        }

        private VideoFragment injectVideoFragment(VideoFragment instance) {
          // The fragment's injector comes from the activity subcomponent, so it can serve
          // MainActivity, HomeFragment and VideoFragment.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          return instance;
        }
      }

      private static final class HomeFragmentSubcomponentImpl implements MainActivityFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent {
        private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
            HomeFragment fragment) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


        }

        @Override
        public void inject(HomeFragment fragment) {
          injectHomeFragment(fragment);
        }

        private HomeFragment injectHomeFragment(HomeFragment instance) {
          // As for VideoFragment, only the activity-level AndroidInjector is set on the fragment.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
          return instance;
        }
      }
    }
  }
}
