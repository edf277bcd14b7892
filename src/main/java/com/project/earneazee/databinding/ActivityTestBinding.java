/*
 * Binds the views of the activity_test layout to typed fields, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * then pass the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by resource id in a fixed order. The first one not found stops
 * construction with a NullPointerException naming that id, so a returned instance holds every
 * view. The fields are final and are set once in the private constructor, which only bind calls.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the main field, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etRandomCode;

  @NonNull
  public final EditText etSupportEmail;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final RelativeLayout h1;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final TextView labelRandomCode;

  @NonNull
  public final TextView labelSupportEmail;

  @NonNull
  public final TextView labelWebsite;

  /**
   * Not looked up as a child. bind assigns it the root view itself, so it refers to the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnDelete, @NonNull Button btnExport, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etCity, @NonNull EditText etCompanyName, @NonNull EditText etRandomCode,
      @NonNull EditText etSupportEmail, @NonNull EditText etWebsite, @NonNull RelativeLayout h1,
      @NonNull TextView labelCity, @NonNull TextView labelCompanyName,
      @NonNull TextView labelRandomCode, @NonNull TextView labelSupportEmail,
      @NonNull TextView labelWebsite, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDelete = btnDelete;
    this.btnExport = btnExport;
    this.btnSubmit = btnSubmit;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etRandomCode = etRandomCode;
    this.etSupportEmail = etSupportEmail;
    this.etWebsite = etWebsite;
    this.h1 = h1;
    this.labelCity = labelCity;
    this.labelCompanyName = labelCompanyName;
    this.labelRandomCode = labelRandomCode;
    this.labelSupportEmail = labelSupportEmail;
    this.labelWebsite = labelWebsite;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. The inflater then has no
   * parent from which to build layout parameters for the root.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. A non-null
    // parent still lets the inflater build layout parameters for the root. When attachToParent is
    // true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the resource it was
    // searching for, and only a full run of lookups reaches the return inside. For example, if
    // backButton is found but btnDelete is absent, id stays at R.id.btnDelete and no later view is
    // checked.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's children rather than the root itself, and the result
      // is cast to the declared type on assignment. A view of an incompatible class under this id
      // fails with a ClassCastException instead of reaching the missing-view path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnExport;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etRandomCode;
      EditText etRandomCode = ViewBindings.findChildViewById(rootView, id);
      if (etRandomCode == null) {
        break missingId;
      }

      id = R.id.etSupportEmail;
      EditText etSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSupportEmail == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.h1;
      RelativeLayout h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.labelCity;
      TextView labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.labelCompanyName;
      TextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelRandomCode;
      TextView labelRandomCode = ViewBindings.findChildViewById(rootView, id);
      if (labelRandomCode == null) {
        break missingId;
      }

      id = R.id.labelSupportEmail;
      TextView labelSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelSupportEmail == null) {
        break missingId;
      }

      id = R.id.labelWebsite;
      TextView labelWebsite = ViewBindings.findChildViewById(rootView, id);
      if (labelWebsite == null) {
        break missingId;
      }

      // The main field is the root itself, so it is cast rather than searched for. A root that is
      // not a RelativeLayout throws ClassCastException here, after all fifteen child lookups have
      // passed.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityTestBinding((RelativeLayout) rootView, backButton, btnDelete, btnExport,
          btnSubmit, etCity, etCompanyName, etRandomCode, etSupportEmail, etWebsite, h1, labelCity,
          labelCompanyName, labelRandomCode, labelSupportEmail, labelWebsite, main);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
