/*
 * Creates ViewModels from Dagger's class-keyed map of providers, trying the exact class first and
 * then any registered subtype.
 */
package com.weltalor.la.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModelProviders: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = viewModelProviders[modelClass]

        if (creator == null) {
            // Fall back to a provider registered for a subclass of the requested type
            val entry = viewModelProviders.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }
            creator = entry?.value
        }

        // Throws IllegalArgumentException naming the class when neither lookup matches.
        requireNotNull(creator) { "Unknown ViewModel class: $modelClass" }

        return creator.get() as T
    }
}
