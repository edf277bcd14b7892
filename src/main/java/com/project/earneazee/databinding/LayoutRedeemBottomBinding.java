/*
 * Wraps the layout_redeem_bottom layout, a LinearLayout root holding a submit button, a text input
 * and a header title. inflate builds the tree and passes it to bind. bind finds the three children
 * by id in a fixed order and builds the holder only when all are found; otherwise it throws,
 * naming the first id not found.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class LayoutRedeemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitCode;

  @NonNull
  public final EditText etReferralInput;

  @NonNull
  public final TextView headerTitle;

  /**
   * Private, so bind is the only way to create an instance, and only after all three views are
   * found.
   */
  private LayoutRedeemBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitCode, @NonNull EditText etReferralInput,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.btnSubmitCode = btnSubmitCode;
    this.etReferralInput = etReferralInput;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot() into its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root. Attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_redeem_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnSubmitCode;
      MaterialButton btnSubmitCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCode == null) {
        break missingId;
      }

      id = R.id.etReferralInput;
      EditText etReferralInput = ViewBindings.findChildViewById(rootView, id);
      if (etReferralInput == null) {
        break missingId;
      }

      // The view id is header_title while the field is headerTitle, so look for header_title in
      // the layout when tracing a failure here.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new LayoutRedeemBottomBinding((LinearLayout) rootView, btnSubmitCode, etReferralInput,
          headerTitle);
    }
    // id holds the failing lookup; getResourceName gives its full name, such as the header_title
    // id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
