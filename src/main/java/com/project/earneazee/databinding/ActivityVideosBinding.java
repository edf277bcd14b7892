/*
 * Binds the views of the activity_videos layout to typed fields. These include a WebView, an
 * auto-play Switch and the text views for the coin and count statistics. The inflate methods build
 * the layout and pass its root to bind, which resolves twelve children by id in a fixed order.
 * bind also takes the root itself as the main field. The first missing child ends bind with a
 * NullPointerException naming its id, so any instance it returns has every field set.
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

public final class ActivityVideosBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed by bind as the same object as main.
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

  /**
   * The root view itself, not a child. bind assigns it by casting the root, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View redBar;

  @NonNull
  public final LinearLayout statsRow;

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

  /**
   * Private, and reached only through bind once every child has been found.
   */
  private ActivityVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch autoPlaySwitch, @NonNull ImageView backButton,
      @NonNull Button btnSeeOther, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout main, @NonNull View redBar, @NonNull LinearLayout statsRow,
      @NonNull TextView tvCurrentCoins, @NonNull TextView tvTodayCompleted,
      @NonNull TextView tvTotalCounts, @NonNull TextView txtCoins, @NonNull TextView txtSeconds,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.autoPlaySwitch = autoPlaySwitch;
    this.backButton = backButton;
    this.btnSeeOther = btnSeeOther;
    this.headerLayout = headerLayout;
    this.main = main;
    this.redBar = redBar;
    this.statsRow = statsRow;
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

  /**
   * Equivalent to the three-argument form with a null parent and false.
   */
  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that attaching is controlled by attachToParent alone.
    // If that flag is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the resource being searched for. The code
    // after the block reports that id, and later views in the order are never checked.
    missingId: {
      id = R.id.autoPlaySwitch;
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

      // The cast sits between the headerLayout and redBar lookups. If the root is not a
      // RelativeLayout, a ClassCastException is thrown here before redBar and the rest are
      // checked, so an absent view further down would not be the one reported.
      RelativeLayout main = (RelativeLayout) rootView;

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
      // The last lookup. If all earlier views exist but this one is absent, the exception names
      // webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time. If that cast would fail, the earlier
      // cast for main has already thrown.
      return new ActivityVideosBinding((RelativeLayout) rootView, autoPlaySwitch, backButton,
          btnSeeOther, headerLayout, main, redBar, statsRow, tvCurrentCoins, tvTodayCompleted,
          tvTotalCounts, txtCoins, txtSeconds, webView);
    }
    // Runs only after a break and turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
