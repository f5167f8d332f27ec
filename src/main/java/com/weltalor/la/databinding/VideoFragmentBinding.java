/*
 * Wraps the video_fragment layout, holding typed references to its root LinearLayout and three
 * child views: a FrameLayout for fullscreen video, a title TextView and a WebView. inflate builds
 * the view tree and hands it to bind, which looks up each child by id and fails at once with the
 * resource name of the first id it cannot find. Callers then reach the views through the public
 * fields and getRoot.
 */
package com.weltalor.la.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltalor.la.R;

public final class VideoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullscreenVideoContainer;

  @NonNull
  public final LinearLayout linearVideo;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final WebView videoView;

  private VideoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullscreenVideoContainer, @NonNull LinearLayout linearVideo,
      @NonNull TextView stepTitle, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.fullscreenVideoContainer = fullscreenVideoContainer;
    this.linearVideo = linearVideo;
    this.stepTitle = stepTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated LinearLayout rather than the
    // parent. A non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, the addView
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, so the code after the block can report its name.
    missingId: {
      id = R.id.fullscreen_video_container;
      FrameLayout fullscreenVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoContainer == null) {
        break missingId;
      }

      // The root itself serves as linearVideo; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout linearVideo = (LinearLayout) rootView;

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoFragmentBinding((LinearLayout) rootView, fullscreenVideoContainer,
          linearVideo, stepTitle, videoView);
    }
    // Example: if stepTitle is absent, id holds R.id.stepTitle and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
