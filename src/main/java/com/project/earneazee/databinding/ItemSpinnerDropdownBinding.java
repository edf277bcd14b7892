/*
 * Wraps the item_spinner_dropdown layout, whose root is itself a single TextView. bind needs no
 * child lookup: it casts the root and stores it under both fields.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.earneazee.R;

public final class ItemSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerItemText;

  /**
   * rootView and spinnerItemText are given the same object by bind, so changing one changes what
   * the other shows.
   */
  private ItemSpinnerDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the result is the TextView root, which bind expects.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
    // An explicit null check, because the cast below would accept null without an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView spinnerItemText = (TextView) rootView;

    return new ItemSpinnerDropdownBinding((TextView) rootView, spinnerItemText);
  }
}
