/*
 * Root singleton Dagger graph that injects MyApplication, joining Android support injection,
 * app-wide bindings, ViewModel bindings and the activity subcomponents.
 */
package com.weltalor.la.di

import android.app.Application
import com.weltalor.la.MyApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ViewModelModule::class,
        ActivityModule::class
    ]
)
interface AppComponent : AndroidInjector<MyApplication> {

    @Component.Factory
    interface Factory {
        /**
         * The Application passed here becomes a binding every module in the graph can inject.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }

}
