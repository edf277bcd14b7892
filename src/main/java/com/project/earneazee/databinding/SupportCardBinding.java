/*
 * Keeps typed references to the support_card layout: its RelativeLayout root, a CardView and a
 * TextView. inflate builds the tree from the layout and hands it to bind, while bind can also wrap
 * a tree inflated elsewhere. bind looks up both children by ID and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class SupportCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSupport;

  @NonNull
  public final TextView tvSupport;

  private SupportCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSupport,
      @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.cardSupport = cardSupport;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; attaching happens separately below, so the
    // layout root is returned in both cases.
    View root = inflater.inflate(R.layout.support_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The lookups run in the order cardSupport, then tvSupport, so when both are absent the
    // message names cardSupport.
    missingId: {
      id = R.id.cardSupport;
      CardView cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it runs only after both children
      // were found.
      return new SupportCardBinding((RelativeLayout) rootView, cardSupport, tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
