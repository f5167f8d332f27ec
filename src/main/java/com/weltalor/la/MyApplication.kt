/*
 * Hands the Dagger-generated app component, built with this application, to DaggerApplication for
 * Android injection.
 */
package com.weltalor.la

import com.weltalor.la.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class MyApplication : DaggerApplication() {
    override fun applicationInjector(): AndroidInjector<MyApplication> {
        return DaggerAppComponent.factory().create(this)
    }
}
