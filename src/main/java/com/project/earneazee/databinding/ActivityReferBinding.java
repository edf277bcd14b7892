/*
 * Binds the refer screen's layout. It inflates or accepts a view tree, finds the back button, the
 * redeem and share buttons, the copy icon and the referral-code text by id, and keeps them in
 * public final fields. Binding is all or nothing: the first missing id aborts with a
 * NullPointerException naming it, and no partial binding is returned.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.activity_refer: the user's own code and the share and redeem buttons.
 */
public final class ActivityReferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgCopy;

  /**
   * Holds only the view; the code text itself is set by whoever uses the binding.
   */
  @NonNull
  public final TextView txtReferralCode;

  private ActivityReferBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnRedeem, @NonNull Button btnShare, @NonNull ImageView imgCopy,
      @NonNull TextView txtReferralCode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRedeem = btnRedeem;
    this.btnShare = btnShare;
    this.imgCopy = imgCopy;
    this.txtReferralCode = txtReferralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is free to be set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the binding wraps the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      // parent must be non-null here; it is only touched when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Five lookups run in field-name order, which decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.txtReferralCode;
      TextView txtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCode == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all fields are non-null, matching their
      // NonNull annotations.
      return new ActivityReferBinding((LinearLayout) rootView, backButton, btnRedeem, btnShare,
          imgCopy, txtReferralCode);
    }
    // id still holds the id of the lookup that failed, since each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
