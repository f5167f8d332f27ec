/*
 * Provides the graph-wide navigation actions from the video screen by passing each call's
 * arguments unchanged to the matching NavGraphDirections function and returning the NavDirections
 * it produces. The class keeps no state, and callers reach every action through the companion
 * object.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import androidx.navigation.NavDirections
import com.weltalor.la.NavGraphDirections
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

/**
 * The private constructor blocks instantiation, so these actions are reached only as companion
 * functions such as VideoFragmentDirections.actionGlobalSettingsFragment().
 */
class VideoFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalAppsPermissionManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>
    ): NavDirections = NavGraphDirections.actionGlobalAppsPermissionManagerFragment(title, instruction, appsList)

    public fun actionGlobalAppsDownloadManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>
    ): NavDirections = NavGraphDirections.actionGlobalAppsDownloadManagerFragment(title, instruction, appsList)

    public fun actionGlobalInstructionFragment(
      title: String,
      instruction: String,
      instructionItems: Array<InstructionItem>
    ): NavDirections = NavGraphDirections.actionGlobalInstructionFragment(title, instruction, instructionItems)

    /**
     * This action takes no arguments, so the settings destination gets nothing from this screen.
     */
    public fun actionGlobalSettingsFragment(): NavDirections = NavGraphDirections.actionGlobalSettingsFragment()

    /**
     * Calling this without an argument passes "home" as the content type.
     */
    public fun actionGlobalHomeFragment(contentType: String = "home"): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment(contentType)

    public fun actionGlobalVideoFragment(title: String, videoId: String): NavDirections =
        NavGraphDirections.actionGlobalVideoFragment(title, videoId)
  }
}
