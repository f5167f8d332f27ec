/*
 * Registers MainActivity with Dagger Android, so it gets a generated subcomponent scoped with
 * ActivityScoped and built from the two listed modules.
 */
package com.weltalor.la.di

import com.weltalor.la.presentation.ui.activities.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [MainActivityModule::class, MainActivityFragmentsModule::class]
    )
    abstract fun contributeMainActivity(): MainActivity

}
