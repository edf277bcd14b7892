/*
 * Gives typed access to the QR dialog layout: a linear root holding a title, a close text view and
 * an image view. inflate feeds its result into bind, and bind builds the only instance once all
 * three ids are found. If any is absent, no object is made.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView qrImageView;

  /**
   * Private constructor. bind calls it only after each view has been checked non-null.
   */
  private DialogQrCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView dialogTitle, @NonNull ImageView qrImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.qrImageView = qrImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are made for the root here.
   */
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so the return value stays the dialog root
    // and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    // Needs a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds closeButton, dialogTitle and qrImageView in that order. On the first null, id still
   * names that view. Example: a missing qrImageView leaves id = R.id.qrImageView after the two
   * earlier finds.
   */
  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      return new DialogQrCodeBinding((LinearLayout) rootView, closeButton, dialogTitle,
          qrImageView);
    }
    // Reached only after a break. The message carries the resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
