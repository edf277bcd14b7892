/*
 * Gives typed access to the work screen layout: a relative-layout root with a pin entry view, five
 * text inputs, their labels, four counter texts, a submit button and a back image. Callers get an
 * instance from either inflate overload or from bind on an existing tree. bind looks up each child
 * by id, and the private constructor stores them in final public fields. One missing view makes
 * bind throw, so a held instance always has every field set to a real view.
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

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;

public final class ActivityWorkBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is the same object as the main field, because bind passes
   * rootView cast to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etRandomCode;

  @NonNull
  public final EditText etSupportEmail;

  @NonNull
  public final EditText etWebsite;

  /**
   * PinView comes from the com.chaos.view library. bind treats it like the plain widgets, so it
   * must carry R.id.firstPinView in the layout.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final RelativeLayout h1;

  /**
   * Each label view is required by bind just as the inputs are. Deleting one from the layout makes
   * bind throw, even though the labels take no input.
   */
  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final TextView labelRandomCode;

  @NonNull
  public final TextView labelSupportEmail;

  @NonNull
  public final TextView labelVerificationCode;

  @NonNull
  public final TextView labelWebsite;

  /**
   * Not looked up by id like the others: bind takes it by casting rootView, since the root is not
   * one of its own children.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final TextView tvWorkDays;

  /**
   * Private, so an instance is built only from bind, after all lookups have succeeded.
   */
  private ActivityWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etCity, @NonNull EditText etCompanyName,
      @NonNull EditText etRandomCode, @NonNull EditText etSupportEmail, @NonNull EditText etWebsite,
      @NonNull PinView firstPinView, @NonNull RelativeLayout h1, @NonNull TextView labelCity,
      @NonNull TextView labelCompanyName, @NonNull TextView labelRandomCode,
      @NonNull TextView labelSupportEmail, @NonNull TextView labelVerificationCode,
      @NonNull TextView labelWebsite, @NonNull RelativeLayout main, @NonNull TextView tvTodayCount,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalEarnings,
      @NonNull TextView tvWorkDays) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etRandomCode = etRandomCode;
    this.etSupportEmail = etSupportEmail;
    this.etWebsite = etWebsite;
    this.firstPinView = firstPinView;
    this.h1 = h1;
    this.labelCity = labelCity;
    this.labelCompanyName = labelCompanyName;
    this.labelRandomCode = labelRandomCode;
    this.labelSupportEmail = labelSupportEmail;
    this.labelVerificationCode = labelVerificationCode;
    this.labelWebsite = labelWebsite;
    this.main = main;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvWorkDays = tvWorkDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent and no attachment. The root then has no layout params from
   * a container until something adds it to one.
   */
  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. This keeps the return value the layout root while the
    // parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Goes through the required ids one by one under rootView. Each lookup that returns null breaks
   * out of the labelled block, and id keeps the failing id for the message. Example: if
   * labelRandomCode is absent, the nine earlier lookups succeed, the block is left with id =
   * R.id.labelRandomCode, and the thrown message names that resource. The later lookups, including
   * the tv counters, never run.
   */
  @NonNull
  public static ActivityWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etRandomCode;
      EditText etRandomCode = ViewBindings.findChildViewById(rootView, id);
      if (etRandomCode == null) {
        break missingId;
      }

      id = R.id.etSupportEmail;
      EditText etSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSupportEmail == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.h1;
      RelativeLayout h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.labelCity;
      TextView labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.labelCompanyName;
      TextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelRandomCode;
      TextView labelRandomCode = ViewBindings.findChildViewById(rootView, id);
      if (labelRandomCode == null) {
        break missingId;
      }

      id = R.id.labelSupportEmail;
      TextView labelSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelSupportEmail == null) {
        break missingId;
      }

      id = R.id.labelVerificationCode;
      TextView labelVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (labelVerificationCode == null) {
        break missingId;
      }

      id = R.id.labelWebsite;
      TextView labelWebsite = ViewBindings.findChildViewById(rootView, id);
      if (labelWebsite == null) {
        break missingId;
      }

      // Takes the root itself as main by cast, with no lookup or null check, because rootView is
      // the argument already in hand. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tvTodayCount;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalEarnings;
      TextView tvTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tvWorkDays;
      TextView tvWorkDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDays == null) {
        break missingId;
      }

      // rootView is cast again here, so the root field and main end up referring to the same view.
      return new ActivityWorkBinding((RelativeLayout) rootView, backButton, btnSubmit, etCity,
          etCompanyName, etRandomCode, etSupportEmail, etWebsite, firstPinView, h1, labelCity,
          labelCompanyName, labelRandomCode, labelSupportEmail, labelVerificationCode, labelWebsite,
          main, tvTodayCount, tvTotalCount, tvTotalEarnings, tvWorkDays);
    }
    // getResourceName gives the id's package:type/name form, so the error names the layout entry
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
