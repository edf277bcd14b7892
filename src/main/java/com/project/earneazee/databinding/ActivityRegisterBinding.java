/*
 * Gathers the views of the activity_register layout into one object, with a typed, non-null field
 * for each view. Both inflate overloads build the tree from that layout and pass its root to bind.
 * Bind finds every required child under that root, checks that each one exists and returns a
 * binding whose getRoot is that same root. A caller that already holds an inflated tree can call
 * bind directly. Each field is set once, in the private constructor.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind and is never looked up by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton btnDemo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final MaterialButton btnRegistration;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etPlace;

  @NonNull
  public final EditText etReferCode;

  /**
   * Private, so instances come only from bind, after bind has checked every argument for null.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull MaterialButton btnDemo, @NonNull TextView btnLogin,
      @NonNull MaterialButton btnRegistration, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etPincode,
      @NonNull EditText etPlace, @NonNull EditText etReferCode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDemo = btnDemo;
    this.btnLogin = btnLogin;
    this.btnRegistration = btnRegistration;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPincode = etPincode;
    this.etPlace = etPlace;
    this.etReferCode = etReferCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says. With true, inflate would return the parent
    // instead of the layout's root, so the parent only supplies layout params and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so the exception names only
    // that view even when several are missing.
    missingId: {
      id = R.id.backButton;
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDemo;
      MaterialButton btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegistration;
      MaterialButton btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etPlace;
      EditText etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.etReferCode;
      EditText etReferCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferCode == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root that is not a ScrollView
      // therefore fails with ClassCastException, not with the missing-view error.
      return new ActivityRegisterBinding((ScrollView) rootView, backButton, btnDemo, btnLogin,
          btnRegistration, etEmail, etName, etPassword, etPhone, etPincode, etPlace, etReferCode);
    }
    // Turns the numeric id into its full resource name, in package:id/name form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
