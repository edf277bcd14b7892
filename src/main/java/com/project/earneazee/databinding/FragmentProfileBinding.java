/*
 * Holds typed references to the profile layout, whose root is a ScrollView. inflate always
 * inflates detached, adds the root to the parent only when asked, and hands it to bind. bind first
 * wraps the child with id layout in an ItemProfileOptionBinding, then finds the profile image, the
 * email text and the username text. It builds the instance only when all lookups succeed; the
 * first missing id ends in a NullPointerException naming it.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

/**
 * Views of R.layout.fragment_profile. layout binds the included item_profile_option rows.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A single nested binding for the view found under id layout; the views inside the included
   * layout are reached through its fields.
   */
  @NonNull
  public final ItemProfileOptionBinding layout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUsername;

  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull ItemProfileOptionBinding layout, @NonNull ImageView profileImage,
      @NonNull TextView tvEmail, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.layout = layout;
    this.profileImage = profileImage;
    this.tvEmail = tvEmail;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned root is the layout's own root whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Bound before the other lookups, so a fault inside the included layout surfaces first. Its
      // exception propagates directly instead of breaking to the label.
      ItemProfileOptionBinding binding_layout = ItemProfileOptionBinding.bind(layout);

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // A root of any type other than ScrollView fails here with ClassCastException.
      return new FragmentProfileBinding((ScrollView) rootView, binding_layout, profileImage,
          tvEmail, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
