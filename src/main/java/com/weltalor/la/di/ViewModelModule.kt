/*
 * Contributes SharedViewModel into the class-keyed ViewModel map and exposes ViewModelFactory as
 * the ViewModelProvider.Factory.
 */
package com.weltalor.la.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltalor.la.presentation.viewmodels.SharedViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Each further ViewModel needs its own method with its own key; a repeated key makes Dagger
     * fail at build time.
     */
    @ViewModelKey(SharedViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSharedViewModel(viewModel: SharedViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
