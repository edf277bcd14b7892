/*
 * Wraps the item_transaction layout, a MaterialCardView root holding five text views, as fields.
 * inflate builds the tree and passes it to bind. bind finds the five children by id in a fixed
 * order (amount, bank, date, status, transaction id) and builds the holder only when all are
 * found. Otherwise it throws, naming the first missing id.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.project.earneazee.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTxnId;

  /**
   * Private, and reached only from bind once all five lookups have succeeded.
   */
  private ItemTransactionBinding(@NonNull MaterialCardView rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtBank, @NonNull TextView txtDate, @NonNull TextView txtStatus,
      @NonNull TextView txtTxnId) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtTxnId = txtTxnId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the card is not in any container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the return value is always the card root. When
    // attaching is requested, addView is called by hand, and a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each result is assigned to TextView, so a view with a matching id but a different class
    // throws ClassCastException instead of reaching the missing-id error.
    missingId: {
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTxnId;
      TextView txtTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnId == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a MaterialCardView.
      return new ItemTransactionBinding((MaterialCardView) rootView, txtAmount, txtBank, txtDate,
          txtStatus, txtTxnId);
    }
    // id holds the lookup that broke out, for example R.id.txtStatus if the status view is the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
