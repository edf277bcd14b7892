/*
 * Gives typed access to the views of the withdrawal layout: a scroll root holding a spinner, an
 * image, a button, a points field, a header row and three text views. Both inflate overloads end
 * in bind, which finds every required child by id and passes them to the private constructor. So
 * no instance exists unless every view was found, and the final fields stay tied to that one view
 * tree.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ScrollView, so a layout whose root is some
   * other type fails with ClassCastException before the object is built.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner bankSpinner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSendRequest;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView txtBonusWallet;

  @NonNull
  public final TextView txtNormalWallet;

  private ActivityWithdrawalBinding(@NonNull ScrollView rootView, @NonNull Spinner bankSpinner,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSendRequest,
      @NonNull EditText etPoints, @NonNull LinearLayout headerLayout, @NonNull TextView tvNote,
      @NonNull TextView txtBonusWallet, @NonNull TextView txtNormalWallet) {
    this.rootView = rootView;
    this.bankSpinner = bankSpinner;
    this.btnBack = btnBack;
    this.btnSendRequest = btnSendRequest;
    this.etPoints = etPoints;
    this.headerLayout = headerLayout;
    this.tvNote = tvNote;
    this.txtBonusWallet = txtBonusWallet;
    this.txtNormalWallet = txtNormalWallet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflater builds no container layout params for the root, and the
   * root's own layout attributes are not applied at this point.
   */
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root instead of the parent.
    // The parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order under rootView and stops at the first one that
   * is absent. At that point id still holds that child's id. Example: if etPoints is missing,
   * bankSpinner, btnBack and btnSendRequest are found, the block is left with id = R.id.etPoints,
   * and the exception names that id.
   */
  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bankSpinner;
      Spinner bankSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankSpinner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      MaterialButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.txtBonusWallet;
      TextView txtBonusWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusWallet == null) {
        break missingId;
      }

      id = R.id.txtNormalWallet;
      TextView txtNormalWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalWallet == null) {
        break missingId;
      }

      return new ActivityWithdrawalBinding((ScrollView) rootView, bankSpinner, btnBack,
          btnSendRequest, etPoints, headerLayout, tvNote, txtBonusWallet, txtNormalWallet);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
