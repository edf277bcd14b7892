/*
 * Binds the views of the activity_wallet layout to typed fields. These include a RecyclerView, an
 * empty-state text view and several amount text views. Callers get an instance from one of the
 * inflate methods, which inflate the layout and forward its root to bind, or by calling bind on an
 * existing root. bind resolves eleven children by id in a fixed order and also takes the root
 * itself as main. The first missing child aborts with a NullPointerException naming that id, so a
 * returned instance never holds a null field.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object for both this and main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView cardAdditional;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  /**
   * The root view itself, assigned by casting rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Only stored here. bind attaches no adapter or layout manager, so the caller must supply both
   * before items can appear.
   */
  @NonNull
  public final RecyclerView recyclerTransfer;

  @NonNull
  public final TextView txtAddTransfer;

  @NonNull
  public final TextView txtAdditionalAmount;

  @NonNull
  public final TextView txtBonusAmount;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtNormalAmount;

  @NonNull
  public final TextView txtTransfer;

  /**
   * Private, and invoked only by bind once all eleven lookups have returned non-null views.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull CardView cardAdditional, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull RelativeLayout main,
      @NonNull RecyclerView recyclerTransfer, @NonNull TextView txtAddTransfer,
      @NonNull TextView txtAdditionalAmount, @NonNull TextView txtBonusAmount,
      @NonNull TextView txtNoData, @NonNull TextView txtNormalAmount,
      @NonNull TextView txtTransfer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardAdditional = cardAdditional;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.main = main;
    this.recyclerTransfer = recyclerTransfer;
    this.txtAddTransfer = txtAddTransfer;
    this.txtAdditionalAmount = txtAdditionalAmount;
    this.txtBonusAmount = txtBonusAmount;
    this.txtNoData = txtNoData;
    this.txtNormalAmount = txtNormalAmount;
    this.txtTransfer = txtTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView itself when attachToParent is true. In that
    // case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of this block with id holding the resource that was not found,
    // so only a complete run reaches the return.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardAdditional;
      CardView cardAdditional = ViewBindings.findChildViewById(rootView, id);
      if (cardAdditional == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The field headerTitle is bound to the id header_title. Renaming the id in the layout means
      // changing this lookup as well, or bind will stop with this id in its error.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Placed after the headerTitle lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before recyclerTransfer and the later views are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerTransfer;
      RecyclerView recyclerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransfer == null) {
        break missingId;
      }

      id = R.id.txtAddTransfer;
      TextView txtAddTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtAddTransfer == null) {
        break missingId;
      }

      id = R.id.txtAdditionalAmount;
      TextView txtAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.txtBonusAmount;
      TextView txtBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusAmount == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtNormalAmount;
      TextView txtNormalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalAmount == null) {
        break missingId;
      }

      // The last child lookup. If only this view is absent, the exception names txtTransfer.
      id = R.id.txtTransfer;
      TextView txtTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTransfer == null) {
        break missingId;
      }

      // The root is cast again for rootView. The earlier cast for main has already confirmed it is
      // a RelativeLayout.
      return new ActivityWalletBinding((RelativeLayout) rootView, backButton, cardAdditional,
          headerLayout, headerTitle, main, recyclerTransfer, txtAddTransfer, txtAdditionalAmount,
          txtBonusAmount, txtNoData, txtNormalAmount, txtTransfer);
    }
    // Reached only by a break. It maps the leftover id to its full resource name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
