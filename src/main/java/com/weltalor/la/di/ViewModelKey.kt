/*
 * Map key for multibinding ViewModels; Dagger turns the annotation's value into the Class key that
 * ViewModelFactory looks up.
 */
package com.weltalor.la.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey(val value:KClass<out ViewModel>)
