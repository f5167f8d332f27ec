/*
 * Holds the three required navigation arguments of a screen (a title, an instruction text and an
 * array of AppToManage) and converts them to and from a Bundle or a SavedStateHandle. The two
 * writers store each value under the keys "title", "instruction" and "appsList", and the two
 * companion readers look up those same keys. A key renamed on only one side therefore makes every
 * read throw. Readers check the fields in the order title, instruction, appsList and stop at the
 * first failure.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weltalor.la.data.models.AppToManage

/**
 * Because appsList is an Array, the data-class equals and hashCode compare it by reference, so two
 * instances with equal contents held in separate arrays are not equal.
 */
data class AppsDownloadManagerFragmentArgs(
  val title: String,
  val instruction: String,
  val appsList: Array<AppToManage>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("instruction", this.instruction)
    // Stored as a parcelable array so that fromBundle can read it back with getParcelableArray and
    // cast each element.
    result.putParcelableArray("appsList", this.appsList as Array<Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("instruction", this.instruction)
    // The typed array goes in as is; fromSavedStateHandle later reads it as Array<Parcelable> and
    // casts each element to AppToManage.
    result.set("appsList", this.appsList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppsDownloadManagerFragmentArgs {
      // Setting the class loader first lets the bundle find the app's own Parcelable class when it
      // unparcels appsList.
      bundle.classLoader = AppsDownloadManagerFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __instruction : String?
      if (bundle.containsKey("instruction")) {
        __instruction = bundle.getString("instruction")
        if (__instruction == null) {
          throw IllegalArgumentException("Argument \"instruction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instruction\" is missing and does not have an android:defaultValue")
      }
      val __appsList : Array<AppToManage>?
      if (bundle.containsKey("appsList")) {
        val appsList = bundle.getParcelableArray("appsList")
        if (appsList != null) {
          // Copies the elements into a new Array<AppToManage> by casting each one. An element of
          // another type throws ClassCastException rather than IllegalArgumentException, and an
          // empty array passes, giving zero apps.
          __appsList =
              appsList.map { obj -> (obj as AppToManage) }.toTypedArray()
        } else {
          __appsList = null
        }
        if (__appsList == null) {
          throw IllegalArgumentException("Argument \"appsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appsList\" is missing and does not have an android:defaultValue")
      }
      return AppsDownloadManagerFragmentArgs(__title, __instruction, __appsList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppsDownloadManagerFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __instruction : String?
      if (savedStateHandle.contains("instruction")) {
        __instruction = savedStateHandle["instruction"]
        if (__instruction == null) {
          throw IllegalArgumentException("Argument \"instruction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instruction\" is missing and does not have an android:defaultValue")
      }
      val __appsList : Array<AppToManage>?
      if (savedStateHandle.contains("appsList")) {
        // Read as Array<Parcelable>?, then converted element by element in the same way as in
        // fromBundle.
        val appsList = savedStateHandle.get<Array<Parcelable>?>("appsList")
        if (appsList != null) {
          __appsList =
              appsList.map { obj -> (obj as AppToManage) }.toTypedArray()
        } else {
          __appsList = null
        }
        if (__appsList == null) {
          throw IllegalArgumentException("Argument \"appsList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appsList\" is missing and does not have an android:defaultValue")
      }
      return AppsDownloadManagerFragmentArgs(__title, __instruction, __appsList)
    }
  }
}
