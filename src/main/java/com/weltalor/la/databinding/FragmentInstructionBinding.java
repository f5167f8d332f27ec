/*
 * Holds typed references to the views of fragment_instruction. The inflate overloads build the
 * layout and hand its root to bind, which looks up each child by id. bind constructs the binding
 * only when all seven views are found, so every final field set in the private constructor refers
 * to a real view. A missing view ends binding with a NullPointerException naming its id, so no
 * field is ever left null.
 */
package com.weltalor.la.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import com.weltalor.la.R;

/**
 * Binding for fragment_instruction whose root view is a LinearLayout.
 */
public final class FragmentInstructionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the given root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageDescription;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final ImageButton leftArrow;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ImageButton rightArrow;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageDescription,
      @NonNull TextView instructionText,
      @NonNull ImageButton leftArrow,
      @NonNull TabLayout pageIndicator,
      @NonNull TextView pageNumber,
      @NonNull ImageButton rightArrow,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageDescription = imageDescription;
    this.instructionText = instructionText;
    this.leftArrow = leftArrow;
    this.pageIndicator = pageIndicator;
    this.pageNumber = pageNumber;
    this.rightArrow = rightArrow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout parameters have no parent to be
    // converted against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, because LayoutInflater returns the parent rather
    // than the new view when it attaches the view itself.
    View root = inflater.inflate(R.layout.fragment_instruction, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails, id still holds the view that was not
    // found.
    int id;
    // Each break leaves this block for the throw below; the block's last statement returns, so
    // control reaches the throw only through a break.
    missingId: {
      id = R.id.imageDescription;
      TextView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageButton leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageButton rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new FragmentInstructionBinding((LinearLayout) rootView, imageDescription, instructionText, leftArrow, pageIndicator, pageNumber, rightArrow, viewPager);
    }
    // getResourceName turns the int id into a full name of the form package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
