/*
 * Installed in the MainActivity subcomponent, it gives HomeFragment and VideoFragment their own
 * FragmentScoped subcomponents, which are children of the activity's and can inject its bindings.
 */
package com.weltalor.la.di

import com.weltalor.la.presentation.ui.fragments.guide.HomeFragment
import com.weltalor.la.presentation.ui.fragments.guide.VideoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainActivityFragmentsModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeVideoFragment(): VideoFragment

}
