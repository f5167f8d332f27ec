/*
 * Closed set of navigation requests, so exhaustive when expressions over NavigationEvent must
 * handle each subclass, and adding one forces them to change.
 */
package com.weltalor.la.presentation.navigation

import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

sealed class NavigationEvent {
    // Обычная навигация по action_id
    data class Destination(val destinationId: Int) : NavigationEvent()

    // Навигация с аргументами для каждого экрана
    data class Video(val title: String, val videoId: String) : NavigationEvent()
    data class Instruction(
        val title: String,
        val instruction: String,
        val items: List<InstructionItem>
    ) : NavigationEvent()

    /**
     * Array properties use reference equality in the generated equals and hashCode, so two events
     * with equal contents but different arrays are not equal.
     */
    data class AppsDownload(
        val title: String,
        val appsList: Array<AppToManage>,
        val instruction: String
    ) : NavigationEvent()

    data class AppsPermissions(
        val title: String,
        val appsList: Array<AppToManage>,
        val instruction: String
    ) : NavigationEvent()

    /**
     * A single shared instance with no arguments, so every settings request compares equal.
     */
    data object Settings : NavigationEvent()
}
