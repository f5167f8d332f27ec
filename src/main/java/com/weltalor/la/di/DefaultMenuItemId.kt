/*
 * Qualifier that tells one binding apart from others of the same type.
 */
package com.weltalor.la.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultMenuItemId
