/*
 * Gives typed access to the main screen's views. These are the frame used as the fragment
 * container and, for each of the home, plans and profile tabs, a nav layout, an icon and a label.
 * inflate builds the layout and hands it to bind, which looks up all ten views by id and throws,
 * naming the first one missing. Callers set getRoot as content and then work with the public
 * fields.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.activity_main: the fragment container and the three bottom tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconPlans;

  @NonNull
  public final ImageView iconProfile;

  /**
   * The nav views are LinearLayouts. If one becomes another view type in the layout, bind fails
   * with a ClassCastException, not the missing-id error.
   */
  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navPlans;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textPlans;

  @NonNull
  public final TextView textProfile;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView iconHome, @NonNull ImageView iconPlans, @NonNull ImageView iconProfile,
      @NonNull LinearLayout navHome, @NonNull LinearLayout navPlans,
      @NonNull LinearLayout navProfile, @NonNull TextView textHome, @NonNull TextView textPlans,
      @NonNull TextView textProfile) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.iconHome = iconHome;
    this.iconPlans = iconPlans;
    this.iconProfile = iconProfile;
    this.navHome = navHome;
    this.navPlans = navPlans;
    this.navProfile = navProfile;
    this.textHome = textHome;
    this.textPlans = textPlans;
    this.textProfile = textProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, because attaching during inflate would return parent
    // instead of the layout root. Adding is done below, so the binding always wraps root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ten lookups run in a fixed order, and the first null breaks out of the block.
    missingId: {
      id = R.id.frameLayout;
      // The generic return type comes from the assignment, so a view of the wrong type fails here
      // with ClassCastException rather than being reported as missing.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconPlans;
      ImageView iconPlans = ViewBindings.findChildViewById(rootView, id);
      if (iconPlans == null) {
        break missingId;
      }

      id = R.id.iconProfile;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navPlans;
      LinearLayout navPlans = ViewBindings.findChildViewById(rootView, id);
      if (navPlans == null) {
        break missingId;
      }

      id = R.id.navProfile;
      LinearLayout navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textPlans;
      TextView textPlans = ViewBindings.findChildViewById(rootView, id);
      if (textPlans == null) {
        break missingId;
      }

      id = R.id.textProfile;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      // Reached only when all ten views were found; each one is passed once to the constructor.
      return new ActivityMainBinding((LinearLayout) rootView, frameLayout, iconHome, iconPlans,
          iconProfile, navHome, navPlans, navProfile, textHome, textPlans, textProfile);
    }
    // Resolved only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
