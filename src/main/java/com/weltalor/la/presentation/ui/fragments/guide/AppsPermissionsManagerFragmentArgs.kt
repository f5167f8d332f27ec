/*
 * Holds the three required navigation arguments for the apps-permissions screen (a title, an
 * instruction text and an array of AppToManage) and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write the values under the keys "title",
 * "instruction" and "appsList". fromBundle and fromSavedStateHandle read them back under the same
 * keys, so the key strings must stay identical on both sides. Each reader throws
 * IllegalArgumentException when a key is absent or holds null, because no argument has a default.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weltalor.la.data.models.AppToManage

/**
 * Because appsList is an Array, the data-class equals and hashCode compare it by identity, so two
 * instances holding arrays with equal contents are not equal.
 */
data class AppsPermissionsManagerFragmentArgs(
  val title: String,
  val instruction: String,
  val appsList: Array<AppToManage>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("instruction", this.instruction)
    // This compiles because AppToManage is Parcelable; the array comes back as Array<Parcelable>
    // and is recast element by element in fromBundle.
    result.putParcelableArray("appsList", this.appsList)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("instruction", this.instruction)
    // The array is stored as is; fromSavedStateHandle reads it as Array<Parcelable> and recasts
    // each element.
    result.set("appsList", this.appsList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppsPermissionsManagerFragmentArgs {
      // Pointing the bundle at this class's loader lets it unparcel AppToManage objects after the
      // bundle was restored from a parcel.
      bundle.setClassLoader(AppsPermissionsManagerFragmentArgs::class.java.classLoader)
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
        // getParcelableArray returns Array<Parcelable>, so each element is cast and a new typed
        // array is built. An element of another type throws ClassCastException, and a null array
        // falls through to the null check below.
        @Suppress("UNCHECKED_CAST")
		__appsList = bundle.getParcelableArray("appsList")?.map { it as AppToManage }?.toTypedArray()
        if (__appsList == null) {
          throw IllegalArgumentException("Argument \"appsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appsList\" is missing and does not have an android:defaultValue")
      }
      // Every path that leaves a local null has thrown already, so all three are smart-cast to
      // non-null here.
      return AppsPermissionsManagerFragmentArgs(__title, __instruction, __appsList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AppsPermissionsManagerFragmentArgs {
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
        // Same cast-and-copy as fromBundle, which turns an Array<Parcelable> restored from saved
        // state into Array<AppToManage>.
        @Suppress("UNCHECKED_CAST")
		__appsList = savedStateHandle.get<Array<Parcelable>>("appsList")?.map { it as AppToManage }?.toTypedArray()
        if (__appsList == null) {
          throw IllegalArgumentException("Argument \"appsList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appsList\" is missing and does not have an android:defaultValue")
      }
      return AppsPermissionsManagerFragmentArgs(__title, __instruction, __appsList)
    }
  }
}
