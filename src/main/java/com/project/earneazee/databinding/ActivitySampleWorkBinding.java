/*
 * Gathers the views of the activity_sample_work layout into one object, with a non-null public
 * field for each view. The one-argument inflate delegates to the three-argument one, which builds
 * the tree and passes its root to bind. Bind finds each child by id in a fixed order and throws on
 * the first one absent. The main field is not looked up at all: bind takes it from the root
 * itself, so main and getRoot refer to the same view. Every reference is set once, in the private
 * constructor.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class ActivitySampleWorkBinding implements ViewBinding {
  /**
   * The root passed to bind. The main field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etArea;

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

  /**
   * The lookup checks only that a view with this id exists and can be cast to PinView.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final RelativeLayout h1;

  @NonNull
  public final TextView labelArea;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final TextView labelRandomCode;

  @NonNull
  public final TextView labelSupportEmail;

  @NonNull
  public final TextView labelVerificationCode;

  @NonNull
  public final TextView labelWebsite;

  /**
   * Not a separate child: bind fills it by casting the root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Bind passes the root twice, as rootView and as main, so both fields point to one view.
   */
  private ActivitySampleWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etArea, @NonNull EditText etCity,
      @NonNull EditText etCompanyName, @NonNull EditText etRandomCode,
      @NonNull EditText etSupportEmail, @NonNull EditText etWebsite,
      @NonNull PinView firstPinView, @NonNull RelativeLayout h1, @NonNull TextView labelArea,
      @NonNull TextView labelCity, @NonNull TextView labelCompanyName,
      @NonNull TextView labelRandomCode, @NonNull TextView labelSupportEmail,
      @NonNull TextView labelVerificationCode, @NonNull TextView labelWebsite,
      @NonNull RelativeLayout main, @NonNull TextView tvTodayCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etRandomCode = etRandomCode;
    this.etSupportEmail = etSupportEmail;
    this.etWebsite = etWebsite;
    this.firstPinView = firstPinView;
    this.h1 = h1;
    this.labelArea = labelArea;
    this.labelCity = labelCity;
    this.labelCompanyName = labelCompanyName;
    this.labelRandomCode = labelRandomCode;
    this.labelSupportEmail = labelSupportEmail;
    this.labelVerificationCode = labelVerificationCode;
    this.labelWebsite = labelWebsite;
    this.main = main;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is fixed so that inflate returns the layout's root. If it attached, inflate would
    // return the parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.activity_sample_work, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Twenty children are checked in declaration order, except main. The first missing one ends
    // the block with its id still in id.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etArea;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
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

      id = R.id.firstPinView;
      // The result is cast to PinView on assignment, so a different view class under this id
      // throws ClassCastException rather than the missing-view exception.
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.h1;
      RelativeLayout h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.labelArea;
      TextView labelArea = ViewBindings.findChildViewById(rootView, id);
      if (labelArea == null) {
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

      id = R.id.labelVerificationCode;
      TextView labelVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (labelVerificationCode == null) {
        break missingId;
      }

      id = R.id.labelWebsite;
      TextView labelWebsite = ViewBindings.findChildViewById(rootView, id);
      if (labelWebsite == null) {
        break missingId;
      }

      // This cast runs between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before tvTodayCount and tvTotalCount are even checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tvTodayCount;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      // The last lookup. If only this view is missing, every earlier check has passed and the
      // message names tvTotalCount.
      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Casts rootView again for the root field. This yields the same object already held in main.
      return new ActivitySampleWorkBinding((RelativeLayout) rootView, backButton, btnSubmit, etArea,
          etCity, etCompanyName, etRandomCode, etSupportEmail, etWebsite, firstPinView, h1,
          labelArea, labelCity, labelCompanyName, labelRandomCode, labelSupportEmail,
          labelVerificationCode, labelWebsite, main, tvTodayCount, tvTotalCount);
    }
    // Converts the id left by the break into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
