/*
 * Wraps the item_plan layout in an object whose fields point straight at its child views. inflate
 * builds the view tree from the layout and passes the root to bind. bind looks up six child views
 * by id in a fixed order and builds the holder only if all six are found. If one is missing, it
 * throws and names the first missing id. The root must be a RelativeLayout, because bind casts it
 * to one.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.project.earneazee.R;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardSilver;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView tvAmountDays;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only place that builds an instance, and it does so only after every
   * lookup has succeeded; no field is ever null.
   */
  private ItemPlanBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardSilver,
      @NonNull ImageView planImage, @NonNull TextView tvAmountDays,
      @NonNull TextView tvDescription, @NonNull TextView tvPlanName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardSilver = cardSilver;
    this.planImage = planImage;
    this.tvAmountDays = tvAmountDays;
    this.tvDescription = tvDescription;
    this.tvPlanName = tvPlanName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller gets a detached root and must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root itself, which is
    // what bind needs. When attaching is wanted, the root is added by hand afterwards. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if planImage is absent, the lookup stops there and the message names
    // R.id.planImage, not a later id.
    missingId: {
      id = R.id.cardSilver;
      MaterialCardView cardSilver = ViewBindings.findChildViewById(rootView, id);
      if (cardSilver == null) {
        break missingId;
      }

      id = R.id.planImage;
      ImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.tvAmountDays;
      TextView tvAmountDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDays == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in does not have a RelativeLayout as
      // its root.
      return new ItemPlanBinding((RelativeLayout) rootView, cardSilver, planImage, tvAmountDays,
          tvDescription, tvPlanName, tvStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
