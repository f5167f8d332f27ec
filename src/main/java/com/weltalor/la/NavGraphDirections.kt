/*
 * Creates the NavDirections objects for the app's global navigation actions, each pairing a fixed
 * action id with a Bundle of arguments. Each action that takes arguments has a private data class
 * holding them, and the companion functions are the only way to get one, typed as plain
 * NavDirections. Each read of arguments builds a new Bundle from the stored fields, so later
 * changes to a passed array's elements show up in later reads. The settings action takes no
 * arguments and so uses ActionOnlyNavDirections.
 */
package com.weltalor.la

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

/**
 * The private constructor means no instances exist, so callers go through the companion functions.
 */
class NavGraphDirections private constructor() {
  /**
   * As a data class with an Array property, equality compares the array by reference, so two
   * directions built from equal but separate arrays are not equal.
   */
  private data class ActionGlobalAppsDownloadManagerFragment(
    val title: String,
    val instruction: String,
    val appsList: Array<AppToManage>
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_appsDownloadManagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("instruction", this.instruction)
        // putParcelableArray accepts this array only because AppToManage is Parcelable.
        result.putParcelableArray("appsList", this.appsList)
        return result
      }
  }

  private data class ActionGlobalAppsPermissionManagerFragment(
    val title: String,
    val instruction: String,
    val appsList: Array<AppToManage>
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_appsPermissionManagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("instruction", this.instruction)
        result.putParcelableArray("appsList", this.appsList)
        return result
      }
  }

  /**
   * The default here matches the factory default, so actionGlobalHomeFragment() yields a Bundle
   * with contentType set to "home".
   */
  private data class ActionGlobalHomeFragment(
    val contentType: String = "home"
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contentType", this.contentType)
        return result
      }
  }

  private data class ActionGlobalInstructionFragment(
    val title: String,
    val instruction: String,
    val instructionItems: Array<InstructionItem>
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_instructionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("instruction", this.instruction)
        // The Bundle keys are the argument names each receiving screen reads, so renaming one
        // breaks the handoff.
        result.putParcelableArray("instructionItems", this.instructionItems)
        return result
      }
  }

  private data class ActionGlobalVideoFragment(
    val title: String,
    val videoId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_videoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("videoId", this.videoId)
        return result
      }
  }

  companion object {
    fun actionGlobalAppsDownloadManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>
    ): NavDirections = ActionGlobalAppsDownloadManagerFragment(title, instruction, appsList)

    fun actionGlobalAppsPermissionManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>
    ): NavDirections = ActionGlobalAppsPermissionManagerFragment(title, instruction, appsList)

    fun actionGlobalInstructionFragment(
      title: String,
      instruction: String,
      instructionItems: Array<InstructionItem>
    ): NavDirections = ActionGlobalInstructionFragment(title, instruction, instructionItems)

    /**
     * With no arguments, the Bundle passed on navigation is empty.
     */
    fun actionGlobalSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_settingsFragment)

    fun actionGlobalHomeFragment(contentType: String = "home"): NavDirections =
        ActionGlobalHomeFragment(contentType)

    fun actionGlobalVideoFragment(title: String, videoId: String): NavDirections =
        ActionGlobalVideoFragment(title, videoId)
  }
}
