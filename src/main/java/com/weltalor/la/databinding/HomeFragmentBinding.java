/*
 * Binds home_fragment's two text views, stepCounter and stepTitle. inflate creates the layout, and
 * bind finds both children by id, constructing the binding only when both exist. Otherwise bind
 * throws a NullPointerException naming the missing id.
 */
package com.weltalor.la.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltalor.la.R;

/**
 * Binding for home_fragment whose root view is a LinearLayout.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepCounter;

  @NonNull
  public final TextView stepTitle;

  private HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepCounter,
      @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepCounter = stepCounter;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, because LayoutInflater returns the parent rather than
    // the new view when it attaches it itself.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; stepCounter is checked first, so if both views are missing the
    // message names stepCounter.
    int id;
    missingId: {
      id = R.id.stepCounter;
      TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new HomeFragmentBinding((LinearLayout) rootView, stepCounter, stepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
