/*
 * Wraps the item_profile_option layout in an object with one field for each of its eleven
 * LinearLayout child views. inflate builds the tree and passes the root to bind. bind finds each
 * child by id in declaration order and builds the holder only when all eleven are present;
 * otherwise it throws, naming the first id not found. The root itself must be a LinearLayout.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class ItemProfileOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHelp;

  /**
   * The field is named iteLogout and its view id is R.id.iteLogout, so renaming one without the
   * other makes bind fail.
   */
  @NonNull
  public final LinearLayout iteLogout;

  @NonNull
  public final LinearLayout itemHolidays;

  @NonNull
  public final LinearLayout itemMyProfile;

  @NonNull
  public final LinearLayout itemMyRefers;

  @NonNull
  public final LinearLayout itemRefer;

  @NonNull
  public final LinearLayout itemSetPassword;

  @NonNull
  public final LinearLayout itemTransactionHistory;

  @NonNull
  public final LinearLayout itemUpdateBankDetails;

  @NonNull
  public final LinearLayout itemWallets;

  @NonNull
  public final LinearLayout itemWithdrawal;

  /**
   * Private, and called only from bind after all eleven lookups have succeeded, so every field
   * holds a view.
   */
  private ItemProfileOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnHelp,
      @NonNull LinearLayout iteLogout, @NonNull LinearLayout itemHolidays,
      @NonNull LinearLayout itemMyProfile, @NonNull LinearLayout itemMyRefers,
      @NonNull LinearLayout itemRefer, @NonNull LinearLayout itemSetPassword,
      @NonNull LinearLayout itemTransactionHistory, @NonNull LinearLayout itemUpdateBankDetails,
      @NonNull LinearLayout itemWallets, @NonNull LinearLayout itemWithdrawal) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.iteLogout = iteLogout;
    this.itemHolidays = itemHolidays;
    this.itemMyProfile = itemMyProfile;
    this.itemMyRefers = itemMyRefers;
    this.itemRefer = itemRefer;
    this.itemSetPassword = itemSetPassword;
    this.itemTransactionHistory = itemTransactionHistory;
    this.itemUpdateBankDetails = itemUpdateBankDetails;
    this.itemWallets = itemWallets;
    this.itemWithdrawal = itemWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything and has no
    // parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the call always returns the layout root.
    // If attaching is asked for, the root is added to parent afterwards, which throws a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_profile_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileOptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // findChildViewById is generic and its result is assigned to LinearLayout. A view that has the
    // right id but a different class therefore fails with ClassCastException at the assignment;
    // that failure does not reach the missing-id error.
    missingId: {
      id = R.id.btnHelp;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.iteLogout;
      LinearLayout iteLogout = ViewBindings.findChildViewById(rootView, id);
      if (iteLogout == null) {
        break missingId;
      }

      id = R.id.itemHolidays;
      LinearLayout itemHolidays = ViewBindings.findChildViewById(rootView, id);
      if (itemHolidays == null) {
        break missingId;
      }

      id = R.id.itemMyProfile;
      LinearLayout itemMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemMyProfile == null) {
        break missingId;
      }

      id = R.id.itemMyRefers;
      LinearLayout itemMyRefers = ViewBindings.findChildViewById(rootView, id);
      if (itemMyRefers == null) {
        break missingId;
      }

      id = R.id.itemRefer;
      LinearLayout itemRefer = ViewBindings.findChildViewById(rootView, id);
      if (itemRefer == null) {
        break missingId;
      }

      id = R.id.itemSetPassword;
      LinearLayout itemSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemSetPassword == null) {
        break missingId;
      }

      id = R.id.itemTransactionHistory;
      LinearLayout itemTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionHistory == null) {
        break missingId;
      }

      id = R.id.itemUpdateBankDetails;
      LinearLayout itemUpdateBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateBankDetails == null) {
        break missingId;
      }

      id = R.id.itemWallets;
      LinearLayout itemWallets = ViewBindings.findChildViewById(rootView, id);
      if (itemWallets == null) {
        break missingId;
      }

      id = R.id.itemWithdrawal;
      LinearLayout itemWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdrawal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has any other class fails here
      // after all the lookups have passed.
      return new ItemProfileOptionBinding((LinearLayout) rootView, btnHelp, iteLogout, itemHolidays,
          itemMyProfile, itemMyRefers, itemRefer, itemSetPassword, itemTransactionHistory,
          itemUpdateBankDetails, itemWallets, itemWithdrawal);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
