/*
 * Carries the title and videoId for VideoFragment. toBundle writes both strings, and fromBundle
 * reads them back under the same keys, so a bundle made by toBundle always parses.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Keys "title" and "videoId" match NavGraphDirections. Both are required, so a missing or null
 * value throws IllegalArgumentException.
 */
data class VideoFragmentArgs(
  val title: String,
  val videoId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("videoId", this.videoId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoFragmentArgs {
      bundle.classLoader = VideoFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // getString returns null both for a stored null and for a non-String value under the key;
        // either case throws the non-null message.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __videoId : String?
      if (bundle.containsKey("videoId")) {
        __videoId = bundle.getString("videoId")
        if (__videoId == null) {
          throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      return VideoFragmentArgs(__title, __videoId)
    }
  }
}
