/*
 * Gives typed access to the forgot-password layout: a linear root with a title, an email field and
 * a reset button. Both inflate overloads end in bind, which requires all three children before the
 * private constructor runs. As a result the public fields of any instance all point at real views.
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

public final class BottomForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendReset;

  @NonNull
  public final EditText etEmailForgot;

  @NonNull
  public final TextView tvForgotTitle;

  private BottomForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendReset, @NonNull EditText etEmailForgot,
      @NonNull TextView tvForgotTitle) {
    this.rootView = rootView;
    this.btnSendReset = btnSendReset;
    this.etEmailForgot = etEmailForgot;
    this.tvForgotTitle = tvForgotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout attributes get no container params until it is
   * added somewhere.
   */
  @NonNull
  public static BottomForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. The optional parent only supplies layout
    // params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.bottom_forgot_password, parent, false);
    // attachToParent set with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three ids in order and breaks at the first absent one. Example: with
   * tvForgotTitle missing, btnSendReset and etEmailForgot are found, id ends as
   * R.id.tvForgotTitle, and the exception reports it.
   */
  @NonNull
  public static BottomForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSendReset;
      MaterialButton btnSendReset = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReset == null) {
        break missingId;
      }

      id = R.id.etEmailForgot;
      EditText etEmailForgot = ViewBindings.findChildViewById(rootView, id);
      if (etEmailForgot == null) {
        break missingId;
      }

      id = R.id.tvForgotTitle;
      TextView tvForgotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BottomForgotPasswordBinding((LinearLayout) rootView, btnSendReset, etEmailForgot,
          tvForgotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
