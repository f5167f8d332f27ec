/*
 * Offers the navigation actions reachable from the apps download manager screen. Each companion
 * function returns the NavDirections built by the same-named NavGraphDirections function, passing
 * its arguments on unchanged. The private constructor leaves the companion as the only way in.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import androidx.navigation.NavDirections
import com.weltalor.la.NavGraphDirections
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

public class AppsDownloadManagerFragmentDirections private constructor() {
  public companion object {
    /**
     * Takes the same three values, in the same order, that AppsDownloadManagerFragmentArgs holds.
     */
    public fun actionGlobalAppsDownloadManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>,
    ): NavDirections = NavGraphDirections.actionGlobalAppsDownloadManagerFragment(title,
        instruction, appsList)

    public fun actionGlobalAppsPermissionManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>,
    ): NavDirections = NavGraphDirections.actionGlobalAppsPermissionManagerFragment(title, instruction,
        appsList)

    public fun actionGlobalInstructionFragment(
      title: String,
      instruction: String,
      instructionItems: Array<InstructionItem>,
    ): NavDirections = NavGraphDirections.actionGlobalInstructionFragment(title, instruction,
        instructionItems)

    public fun actionGlobalSettingsFragment(): NavDirections = NavGraphDirections.actionGlobalSettingsFragment()

    /**
     * Callers that omit contentType get "home", and this default is applied here before
     * delegating.
     */
    public fun actionGlobalHomeFragment(contentType: String = "home"): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment(contentType)

    public fun actionGlobalVideoFragment(title: String, videoId: String): NavDirections =
        NavGraphDirections.actionGlobalVideoFragment(title, videoId)
  }
}
