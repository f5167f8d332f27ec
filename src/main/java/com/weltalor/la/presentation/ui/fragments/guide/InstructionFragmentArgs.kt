/*
 * Carries the instruction screen's title, instruction text and picture items between destinations.
 * toBundle writes the three values under their keys, and fromBundle reads them back, rebuilding
 * the items as an InstructionItem array. Data-class equality compares the array field by
 * reference, so two args holding equal items are not equal.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.weltalor.la.data.models.InstructionItem

/**
 * Keys "title", "instruction" and "instructionItems" match NavGraphDirections. All three are
 * required, so a missing or null value throws IllegalArgumentException.
 */
data class InstructionFragmentArgs(
  val title: String,
  val instruction: String,
  val instructionItems: Array<InstructionItem>
) : NavArgs {
  /**
   * On the JVM an InstructionItem array is also a Parcelable array, so this cast succeeds at run
   * time even though the compiler warns about it.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("instruction", this.instruction)
    result.putParcelableArray("instructionItems", this.instructionItems as Array<Parcelable>)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstructionFragmentArgs {
      // Set so that the InstructionItem objects inside the bundle are unparcelled with the app's
      // class loader.
      bundle.classLoader = InstructionFragmentArgs::class.java.classLoader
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
      val __instructionItems : Array<InstructionItem>?
      if (bundle.containsKey("instructionItems")) {
        // Every element is cast, so a parcelable of another type throws ClassCastException; an
        // empty array passes through as zero items.
        val instructionItems = bundle.getParcelableArray("instructionItems")
        if (instructionItems != null) {
          __instructionItems =
              instructionItems.map { obj -> (obj as InstructionItem) }.toTypedArray()
        } else {
          __instructionItems = null
        }
        // A key present with a null array gets this message, while an absent key gets the one
        // below.
        if (__instructionItems == null) {
          throw IllegalArgumentException("Argument \"instructionItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instructionItems\" is missing and does not have an android:defaultValue")
      }
      return InstructionFragmentArgs(__title, __instruction, __instructionItems)
    }
  }
}
