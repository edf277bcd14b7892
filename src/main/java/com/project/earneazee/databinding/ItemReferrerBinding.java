/*
 * Wraps the item_referrer layout, whose root is a MaterialCardView, and exposes one circular
 * profile image and three text views as fields. inflate builds the tree and passes it to bind.
 * bind finds the four children by id in a fixed order and builds the holder only if all are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.project.earneazee.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReferrerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so instances come only from bind with all four child views found.
   */
  private ItemReferrerBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView imgProfile, @NonNull TextView txtBonus, @NonNull TextView txtDate,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtBonus = txtBonus;
    this.txtDate = txtDate;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the returned view is always the card root. Attaching
    // happens by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_referrer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferrerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The profile image is looked up first. If it and a text view are both missing, the error
    // names imgProfile.
    missingId: {
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtBonus;
      TextView txtBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the passed view is a
      // MaterialCardView.
      return new ItemReferrerBinding((MaterialCardView) rootView, imgProfile, txtBonus, txtDate,
          txtUsername);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
