/*
 * Wraps the holidays layout. It inflates a view tree or takes an existing one, finds the back
 * button, the apply button, the progress bar, the list, both date texts and the empty-state text
 * by id, and keeps them in final fields. Every view is required: the first one not found stops
 * binding with a NullPointerException that names its id. A layout that drops or renames a view
 * therefore fails at bind time rather than later.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Views of R.layout.activity_holidays: the date pickers, the apply button and the request list.
 */
public final class ActivityHolidaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnApplyHoliday;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDate;

  private ActivityHolidaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnApplyHoliday, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEndDate, @NonNull TextView tvNoData,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnApplyHoliday = btnApplyHoliday;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEndDate = tvEndDate;
    this.tvNoData = tvNoData;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must set the returned root as
    // content or add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching during inflate lets the XML root's layout params be
    // built for that container.
    View root = inflater.inflate(R.layout.activity_holidays, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a view is missing, root is still left attached to parent
      // when the error is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidaysBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The checks run in alphabetical order of the field names, and that order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnApplyHoliday;
      // findChildViewById searches rootView's descendants, so the views need not be direct
      // children of the root.
      Button btnApplyHoliday = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyHoliday == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityHolidaysBinding((LinearLayout) rootView, backButton, btnApplyHoliday,
          progressBar, recyclerView, tvEndDate, tvNoData, tvStartDate);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
