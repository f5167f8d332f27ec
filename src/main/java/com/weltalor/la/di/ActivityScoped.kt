/*
 * Scope annotation placed on the MainActivity subcomponent, so its scoped bindings are shared
 * within it.
 */
package com.weltalor.la.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScoped
