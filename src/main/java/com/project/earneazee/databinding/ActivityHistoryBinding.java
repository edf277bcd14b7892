/*
 * Inflates the history layout and looks up its back button, progress bar, transaction list and
 * empty-state text by id. If any of them is absent, it fails at once with the missing id's
 * resource name. Callers use inflate for a new view tree or bind for one that already exists, then
 * reach the views through the public final fields and getRoot.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.activity_history, the list screen for withdrawals or referrals.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final TextView txtNoData;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerTransactions,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.recyclerTransactions = recyclerTransactions;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so parent only shapes the layout params and the
    // returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order, so when two views are missing, only the first one checked
    // is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerTransactions;
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is another view type.
      return new ActivityHistoryBinding((LinearLayout) rootView, backButton, progressBar,
          recyclerTransactions, txtNoData);
    }
    // getResourceName turns the int id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
