/*
 * Binds the views of the activity_update_bank layout, which has a CoordinatorLayout root, to typed
 * fields for a screen of bank account inputs. The inflate methods inflate the layout and hand the
 * root to bind, and bind can also be called directly on an existing root. bind resolves nine
 * children by id in a fixed order and stops at the first missing one with a NullPointerException
 * naming that id. Only when all nine are present does it build an instance through the private
 * constructor.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class ActivityUpdateBankBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to CoordinatorLayout when it creates the
   * instance, so the layout's root must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton btnUpdateBank;

  @NonNull
  public final EditText inputAccountHolder;

  @NonNull
  public final EditText inputAccountNumber;

  @NonNull
  public final EditText inputBankName;

  @NonNull
  public final EditText inputConfirmAccount;

  @NonNull
  public final EditText inputIfsc;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private ActivityUpdateBankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull MaterialButton btnUpdateBank,
      @NonNull EditText inputAccountHolder, @NonNull EditText inputAccountNumber,
      @NonNull EditText inputBankName, @NonNull EditText inputConfirmAccount,
      @NonNull EditText inputIfsc, @NonNull TextView titleText, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnUpdateBank = btnUpdateBank;
    this.inputAccountHolder = inputAccountHolder;
    this.inputAccountNumber = inputAccountNumber;
    this.inputBankName = inputBankName;
    this.inputConfirmAccount = inputConfirmAccount;
    this.inputIfsc = inputIfsc;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityUpdateBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView only when asked. A true attachToParent
    // therefore needs a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.activity_update_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks here with id left at the resource being searched for. For example, if
    // the first four inputs exist but inputConfirmAccount is absent, the error names
    // inputConfirmAccount, and inputIfsc, titleText and topBar are never looked up.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnUpdateBank;
      MaterialButton btnUpdateBank = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBank == null) {
        break missingId;
      }

      id = R.id.inputAccountHolder;
      EditText inputAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountHolder == null) {
        break missingId;
      }

      id = R.id.inputAccountNumber;
      EditText inputAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputBankName;
      EditText inputBankName = ViewBindings.findChildViewById(rootView, id);
      if (inputBankName == null) {
        break missingId;
      }

      id = R.id.inputConfirmAccount;
      EditText inputConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmAccount == null) {
        break missingId;
      }

      id = R.id.inputIfsc;
      EditText inputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputIfsc == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast happens only after all nine child lookups succeed. A root of the wrong class
      // is reported as a ClassCastException only when every child exists.
      return new ActivityUpdateBankBinding((CoordinatorLayout) rootView, backButton, btnUpdateBank,
          inputAccountHolder, inputAccountNumber, inputBankName, inputConfirmAccount, inputIfsc,
          titleText, topBar);
    }
    // Reached only by a break. It converts the leftover id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
