/*
 * Scope annotation placed on the HomeFragment and VideoFragment subcomponents.
 */
package com.weltalor.la.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScoped
