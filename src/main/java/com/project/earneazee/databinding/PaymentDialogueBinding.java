/*
 * Inflates the payment_dialogue layout and keeps typed references to its RelativeLayout root and
 * to five child views: a submit button, a transaction-ID input, two image views and a text view.
 * Callers either use inflate, which builds the view tree and passes it to bind, or call bind
 * directly on a tree that already exists. bind resolves each child by ID and throws a
 * NullPointerException naming the first ID it cannot find. The fields are final, so a binding
 * always points at the views it was built with.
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

import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class PaymentDialogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText inputTransactionId;

  @NonNull
  public final ImageView paymentQR;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final TextView textUpi;

  private PaymentDialogueBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText inputTransactionId, @NonNull ImageView paymentQR,
      @NonNull ImageView screenshot, @NonNull TextView textUpi) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputTransactionId = inputTransactionId;
    this.paymentQR = paymentQR;
    this.screenshot = screenshot;
    this.textUpi = textUpi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the XML root's layout params are not
    // resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand afterwards, so the
    // returned root is the layout's own root and never the parent; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogueBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of the labeled block past the constructor call, with id still
    // holding the ID that failed; e.g. if textUpi is absent, id equals R.id.textUpi when the error
    // path runs.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.inputTransactionId;
      EditText inputTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (inputTransactionId == null) {
        break missingId;
      }

      id = R.id.paymentQR;
      ImageView paymentQR = ViewBindings.findChildViewById(rootView, id);
      if (paymentQR == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.textUpi;
      TextView textUpi = ViewBindings.findChildViewById(rootView, id);
      if (textUpi == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, after all five lookups have succeeded.
      return new PaymentDialogueBinding((RelativeLayout) rootView, btnSubmit, inputTransactionId,
          paymentQR, screenshot, textUpi);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
