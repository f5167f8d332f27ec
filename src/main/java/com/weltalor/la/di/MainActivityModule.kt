/*
 * Supplies the activity's supportFragmentManager; being unscoped, it is read from the activity on
 * every injection.
 */
package com.weltalor.la.di

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    @Provides
    fun provideFragmentManager(activity: FragmentActivity): FragmentManager =
        activity.supportFragmentManager
}
