/*
 * Collects the views of the activity_sample_video layout into one object, with a non-null public
 * field for each view plus the private root. Both inflate overloads create the tree from that
 * layout and pass its root to bind. Bind looks up each of the fourteen children by id under that
 * root and builds the binding only when every one is found. A caller that already holds an
 * inflated tree can call bind directly. The binding only holds references, all fixed at
 * construction, and reads or changes no view state.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class ActivitySampleVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view passed to bind, never one found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch autoPlaySwitch;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnSeeOther;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout progressRow;

  /**
   * Declared only as View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View redBar;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final TextView trialBanner;

  @NonNull
  public final TextView tvCurrentCoins;

  @NonNull
  public final TextView tvTodayCompleted;

  @NonNull
  public final TextView tvTotalCounts;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtSeconds;

  @NonNull
  public final WebView webView;

  private ActivitySampleVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch autoPlaySwitch, @NonNull ImageView backButton, @NonNull Button btnSeeOther,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout progressRow, @NonNull View redBar,
      @NonNull LinearLayout statsRow, @NonNull TextView trialBanner,
      @NonNull TextView tvCurrentCoins, @NonNull TextView tvTodayCompleted,
      @NonNull TextView tvTotalCounts, @NonNull TextView txtCoins, @NonNull TextView txtSeconds,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.autoPlaySwitch = autoPlaySwitch;
    this.backButton = backButton;
    this.btnSeeOther = btnSeeOther;
    this.headerLayout = headerLayout;
    this.progressRow = progressRow;
    this.redBar = redBar;
    this.statsRow = statsRow;
    this.trialBanner = trialBanner;
    this.tvCurrentCoins = tvCurrentCoins;
    this.tvTodayCompleted = tvTodayCompleted;
    this.tvTotalCounts = tvTotalCounts;
    this.txtCoins = txtCoins;
    this.txtSeconds = txtSeconds;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent.
    // The optional attach happens on the next lines, before bind runs.
    View root = inflater.inflate(R.layout.activity_sample_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the view that was not
    // found. For example, if txtCoins is absent, checking stops there, txtSeconds and webView are
    // never searched, and the message names txtCoins.
    missingId: {
      id = R.id.autoPlaySwitch;
      // Assigning the result to a Switch casts it, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view path.
      Switch autoPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySwitch == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSeeOther;
      Button btnSeeOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeOther == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressRow;
      LinearLayout progressRow = ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      id = R.id.redBar;
      View redBar = ViewBindings.findChildViewById(rootView, id);
      if (redBar == null) {
        break missingId;
      }

      id = R.id.statsRow;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = R.id.trialBanner;
      TextView trialBanner = ViewBindings.findChildViewById(rootView, id);
      if (trialBanner == null) {
        break missingId;
      }

      id = R.id.tvCurrentCoins;
      TextView tvCurrentCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoins == null) {
        break missingId;
      }

      id = R.id.tvTodayCompleted;
      TextView tvTodayCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCompleted == null) {
        break missingId;
      }

      id = R.id.tvTotalCounts;
      TextView tvTotalCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCounts == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtSeconds;
      TextView txtSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtSeconds == null) {
        break missingId;
      }

      id = R.id.webView;
      // Typed as WebView, so the same cast rule applies: the id must name a WebView or a subclass
      // of it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only after all fourteen lookups have
      // passed.
      return new ActivitySampleVideoBinding((RelativeLayout) rootView, autoPlaySwitch, backButton,
          btnSeeOther, headerLayout, progressRow, redBar, statsRow, trialBanner, tvCurrentCoins,
          tvTodayCompleted, tvTotalCounts, txtCoins, txtSeconds, webView);
    }
    // getResourceName gives the id in package:id/name form, and that string becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
