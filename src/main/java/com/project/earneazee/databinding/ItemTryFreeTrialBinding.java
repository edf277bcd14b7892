/*
 * Wraps the item_try_free_trial layout, a MaterialCardView root holding a button and two text
 * views. inflate builds the tree and passes it to bind, which finds the button and both texts by
 * id and throws, naming the first missing one. The cardFreeTrial field is not looked up: it is the
 * root view itself, so cardFreeTrial and getRoot() return the same object.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.project.earneazee.R;

public final class ItemTryFreeTrialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnStartTrial;

  @NonNull
  public final MaterialCardView cardFreeTrial;

  @NonNull
  public final TextView txtFreeTrialSubtitle;

  @NonNull
  public final TextView txtFreeTrialTitle;

  /**
   * Private; bind supplies the root twice, once as rootView and once as cardFreeTrial.
   */
  private ItemTryFreeTrialBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnStartTrial, @NonNull MaterialCardView cardFreeTrial,
      @NonNull TextView txtFreeTrialSubtitle, @NonNull TextView txtFreeTrialTitle) {
    this.rootView = rootView;
    this.btnStartTrial = btnStartTrial;
    this.cardFreeTrial = cardFreeTrial;
    this.txtFreeTrialSubtitle = txtFreeTrialSubtitle;
    this.txtFreeTrialTitle = txtFreeTrialTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTryFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTryFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the card root. Attaching by hand needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_try_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTryFreeTrialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnStartTrial;
      Button btnStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrial == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, so there is no lookup and it cannot
      // trigger the break. id keeps the previous value. A root that is not a MaterialCardView
      // throws ClassCastException here, before the text lookups run.
      MaterialCardView cardFreeTrial = (MaterialCardView) rootView;

      id = R.id.txtFreeTrialSubtitle;
      TextView txtFreeTrialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeTrialSubtitle == null) {
        break missingId;
      }

      id = R.id.txtFreeTrialTitle;
      TextView txtFreeTrialTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeTrialTitle == null) {
        break missingId;
      }

      return new ItemTryFreeTrialBinding((MaterialCardView) rootView, btnStartTrial, cardFreeTrial,
          txtFreeTrialSubtitle, txtFreeTrialTitle);
    }
    // Reached only from a break at one of the three lookups, never because of the card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
