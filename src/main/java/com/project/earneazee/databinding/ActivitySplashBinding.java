/*
 * Holds the views of the activity_splash layout as non-null fields: an image, two text views, a
 * button and a progress bar. It also holds main, which is the root itself rather than a child.
 * Inflate builds the tree and calls bind, which finds each child by id and throws
 * NullPointerException naming the first one absent. The binding only keeps references, each set
 * once when it is built.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button btnRetry;

  /**
   * The same object getRoot returns. Bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appName, @NonNull Button btnRetry, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.btnRetry = btnRetry;
    this.main = main;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so inflate returns this layout's root rather than the parent. Any attaching
    // happens just below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The cast happens before progressBar and tvError are looked up. A root that is not a
      // RelativeLayout throws ClassCastException even if those views are also missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, appLogo, appName, btnRetry, main,
          progressBar, tvError);
    }
    // id still holds the lookup that failed. For example, if btnRetry is missing, the message
    // names btnRetry, and progressBar and tvError are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
