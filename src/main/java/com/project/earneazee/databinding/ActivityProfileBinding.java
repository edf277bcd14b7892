/*
 * Binds the profile layout: a back button, an update button, five text inputs for username, email,
 * phone, pincode and creation date, and a text view for the profile letter. inflate creates the
 * view tree and passes it to bind. bind finds each view by id in a fixed order and either returns
 * a binding holding all of them or throws a NullPointerException naming the first id not found.
 * Callers read and write the inputs through the public final fields.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.activity_profile, the profile form.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnUpdate;

  /**
   * Declared as an EditText like the other inputs; nothing here decides whether it can be edited.
   */
  @NonNull
  public final EditText inputCreatedAt;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final TextView tvProfileLetter;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnUpdate, @NonNull EditText inputCreatedAt, @NonNull EditText inputEmail,
      @NonNull EditText inputPhone, @NonNull EditText inputPincode, @NonNull EditText inputUsername,
      @NonNull TextView tvProfileLetter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnUpdate = btnUpdate;
    this.inputCreatedAt = inputCreatedAt;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.inputPincode = inputPincode;
    this.inputUsername = inputUsername;
    this.tvProfileLetter = tvProfileLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a standalone tree with no parent, for example one passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. attachToParent is handled after inflation, so
    // the binding wraps the inflated root itself.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Eight lookups run in field-name order, and the first one that returns null leaves this
    // block.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.inputCreatedAt;
      // A view with this id but of another type throws ClassCastException on assignment instead of
      // giving the missing-view error.
      EditText inputCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (inputCreatedAt == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputPincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.tvProfileLetter;
      TextView tvProfileLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLetter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, backButton, btnUpdate,
          inputCreatedAt, inputEmail, inputPhone, inputPincode, inputUsername, tvProfileLetter);
    }
    // For example, if inputPhone were absent, id would hold R.id.inputPhone and the message would
    // end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
