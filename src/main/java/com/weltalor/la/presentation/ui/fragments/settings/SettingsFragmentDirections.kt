/*
 * Lets the settings screen start any graph-wide navigation action. Each companion function
 * forwards its arguments unchanged to the same-named NavGraphDirections function and returns the
 * NavDirections it builds. No state is held, and no instance can be created.
 */
package com.weltalor.la.presentation.ui.fragments.settings

import androidx.navigation.NavDirections
import com.weltalor.la.NavGraphDirections
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

/**
 * Callers use the companion functions directly because the constructor is private.
 */
class SettingsFragmentDirections private constructor() {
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
     * This includes a route to the settings destination itself, even though it is offered from the
     * settings screen.
     */
    public fun actionGlobalSettingsFragment(): NavDirections = NavGraphDirections.actionGlobalSettingsFragment()

    /**
     * When no argument is given, the content type defaults to "home".
     */
    public fun actionGlobalHomeFragment(contentType: String = "home"): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment(contentType)

    /**
     * The title and videoId strings are forwarded as they are, with no checks in this file.
     */
    public fun actionGlobalVideoFragment(title: String, videoId: String): NavDirections =
        NavGraphDirections.actionGlobalVideoFragment(title, videoId)
  }
}
