/*
 * Holds typed references to the views of the plan details layout, whose root is a
 * NestedScrollView. The path is the same as in the other bindings: inflate always inflates
 * detached, adds the root to the parent only when asked, and hands it to bind. bind finds each
 * required child by id, wraps the child with id layout in an ItemTryFreeTrialBinding, and builds
 * the instance only when all lookups succeed. The first missing id ends in a NullPointerException
 * naming it.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.fragment_plan_details. layout binds the included item_try_free_trial layout.
 */
public final class FragmentPlanDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this typed as NestedScrollView, so callers can scroll the whole screen without
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardVideos;

  /**
   * A nested binding built from the child view with id layout; the views inside the included
   * layout are reached through its fields.
   */
  @NonNull
  public final ItemTryFreeTrialBinding layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tvNoPlans;

  private FragmentPlanDetailsBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardVideos,
      @NonNull ItemTryFreeTrialBinding layout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull TextView t1, @NonNull TextView tvNoPlans) {
    this.rootView = rootView;
    this.cardVideos = cardVideos;
    this.layout = layout;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.t1 = t1;
    this.tvNoPlans = tvNoPlans;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_plan_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Because id is set before each lookup, after a break it names exactly the view that was
    // absent; with several absent, the first in this order is reported.
    missingId: {
      id = R.id.cardVideos;
      CardView cardVideos = ViewBindings.findChildViewById(rootView, id);
      if (cardVideos == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // An exception from ItemTryFreeTrialBinding.bind propagates out of this method directly
      // rather than breaking to the label.
      ItemTryFreeTrialBinding binding_layout = ItemTryFreeTrialBinding.bind(layout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tvNoPlans;
      TextView tvNoPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlans == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, after every child lookup has
      // already succeeded.
      return new FragmentPlanDetailsBinding((NestedScrollView) rootView, cardVideos, binding_layout,
          progressBar, recyclerview, t1, tvNoPlans);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
