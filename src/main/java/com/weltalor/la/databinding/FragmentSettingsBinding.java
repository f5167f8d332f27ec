/*
 * Binds fragment_settings, which holds two RadioGroups, themeSelector and languageSelector, along
 * with three theme buttons and six language buttons. Each view is kept in a public final field.
 * inflate builds the view tree and passes its root to bind, which finds all eleven views by id.
 * The binding is constructed only if none of them is missing; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.weltalor.la.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltalor.la.R;

/**
 * Binding for fragment_settings whose root view is a LinearLayout.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton languageChinese;

  @NonNull
  public final RadioButton languageEnglish;

  @NonNull
  public final RadioButton languagePortuguese;

  @NonNull
  public final RadioButton languageRussian;

  @NonNull
  public final RadioGroup languageSelector;

  @NonNull
  public final RadioButton languageSpanish;

  @NonNull
  public final RadioButton languageSystem;

  @NonNull
  public final RadioButton themeDark;

  @NonNull
  public final RadioButton themeLight;

  @NonNull
  public final RadioGroup themeSelector;

  @NonNull
  public final RadioButton themeSystem;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton languageChinese,
      @NonNull RadioButton languageEnglish,
      @NonNull RadioButton languagePortuguese,
      @NonNull RadioButton languageRussian,
      @NonNull RadioGroup languageSelector,
      @NonNull RadioButton languageSpanish,
      @NonNull RadioButton languageSystem,
      @NonNull RadioButton themeDark,
      @NonNull RadioButton themeLight,
      @NonNull RadioGroup themeSelector,
      @NonNull RadioButton themeSystem) {
    this.rootView = rootView;
    this.languageChinese = languageChinese;
    this.languageEnglish = languageEnglish;
    this.languagePortuguese = languagePortuguese;
    this.languageRussian = languageRussian;
    this.languageSelector = languageSelector;
    this.languageSpanish = languageSpanish;
    this.languageSystem = languageSystem;
    this.themeDark = themeDark;
    this.themeLight = themeLight;
    this.themeSelector = themeSelector;
    this.themeSystem = themeSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have no parent to be converted against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, because LayoutInflater returns the parent instead of
    // the new view when it attaches itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a failed lookup it still holds the id that was not
    // found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, not layout order. If several views are
      // missing, the message names the alphabetically first one, for example languageChinese
      // before themeDark.
      id = R.id.languageChinese;
      RadioButton languageChinese = ViewBindings.findChildViewById(rootView, id);
      if (languageChinese == null) {
        break missingId;
      }

      id = R.id.languageEnglish;
      RadioButton languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.languagePortuguese;
      RadioButton languagePortuguese = ViewBindings.findChildViewById(rootView, id);
      if (languagePortuguese == null) {
        break missingId;
      }

      id = R.id.languageRussian;
      RadioButton languageRussian = ViewBindings.findChildViewById(rootView, id);
      if (languageRussian == null) {
        break missingId;
      }

      id = R.id.languageSelector;
      RadioGroup languageSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageSelector == null) {
        break missingId;
      }

      id = R.id.languageSpanish;
      RadioButton languageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (languageSpanish == null) {
        break missingId;
      }

      id = R.id.languageSystem;
      RadioButton languageSystem = ViewBindings.findChildViewById(rootView, id);
      if (languageSystem == null) {
        break missingId;
      }

      id = R.id.themeDark;
      RadioButton themeDark = ViewBindings.findChildViewById(rootView, id);
      if (themeDark == null) {
        break missingId;
      }

      id = R.id.themeLight;
      RadioButton themeLight = ViewBindings.findChildViewById(rootView, id);
      if (themeLight == null) {
        break missingId;
      }

      id = R.id.themeSelector;
      RadioGroup themeSelector = ViewBindings.findChildViewById(rootView, id);
      if (themeSelector == null) {
        break missingId;
      }

      id = R.id.themeSystem;
      RadioButton themeSystem = ViewBindings.findChildViewById(rootView, id);
      if (themeSystem == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also alphabetical. Many
      // parameters share the type RadioButton, so swapping two of them here would still compile
      // but would bind the wrong view to a field.
      return new FragmentSettingsBinding((LinearLayout) rootView, languageChinese, languageEnglish, languagePortuguese, languageRussian, languageSelector, languageSpanish, languageSystem, themeDark, themeLight, themeSelector, themeSystem);
    }
    // Converts the failing int id into its full resource name, package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
