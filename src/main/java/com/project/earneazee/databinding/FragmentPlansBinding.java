/*
 * Holds typed references to the plans list layout, whose root is a SwipeRefreshLayout. inflate
 * always inflates detached, adds the root to the parent only when asked, and passes it to bind.
 * bind finds the included layout, the progress bar and the list by id, and reuses the root itself
 * as the swipe layout. It builds the binding only when every lookup succeeds and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.fragment_plans. layout binds the included item_try_free_trial layout.
 */
public final class FragmentPlansBinding implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout; bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ItemTryFreeTrialBinding layout;

  /**
   * Bound from id progressbar, all lower case, which is a different resource id from the
   * progressBar that the plan details layout uses.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPlansBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemTryFreeTrialBinding layout, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvPlans, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressbar = progressbar;
    this.rvPlans = rvPlans;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so bind always receives the layout's own root; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // An exception from ItemTryFreeTrialBinding.bind propagates directly, skipping the
      // missing-id message.
      ItemTryFreeTrialBinding binding_layout = ItemTryFreeTrialBinding.bind(layout);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      // The root is the SwipeRefreshLayout, so it is cast rather than looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // A root that is not a SwipeRefreshLayout has already failed with ClassCastException at the
      // earlier cast.
      return new FragmentPlansBinding((SwipeRefreshLayout) rootView, binding_layout, progressbar,
          rvPlans, swipeRefreshLayout);
    }
    // Reports the id of the first view not found, for example one ending in ":id/rvPlans", rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
