/*
 * Holds typed references to the views of the home screen layout, so callers reach each view
 * without looking it up again. Callers either call inflate, which always inflates detached and
 * then adds the root to the parent if asked, or pass an already inflated tree to bind. bind looks
 * up every required child by id in a fixed order and binds the included support card through
 * SupportCardBinding. It builds the instance only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id that failed. All fields are final and set once, so
 * one binding always describes exactly one view tree.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.project.earneazee.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of R.layout.fragment_home. swipeRefreshLayout is the root itself; supportCard binds the
 * included support_card layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout, because bind passes the cast root for both. getRoot
   * returns it typed as SwipeRefreshLayout, so callers can use refresh calls without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardPlan;

  @NonNull
  public final CardView cardVideos;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested binding rather than a view: the views inside the included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final SupportCardBinding supportCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBonusWallet;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvNormalWallet;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvReferCode;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvWorkingHours;

  @NonNull
  public final ViewPager2 viewPagerSlider;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView cardPlan,
      @NonNull CardView cardVideos, @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivCopy,
      @NonNull ImageView ivShare, @NonNull SupportCardBinding supportCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView,
      @NonNull TextView tvBonusWallet, @NonNull TextView tvExpireDate,
      @NonNull TextView tvNormalWallet, @NonNull TextView tvPlanName, @NonNull TextView tvReferCode,
      @NonNull TextView tvStartDate, @NonNull TextView tvWorkingHours,
      @NonNull ViewPager2 viewPagerSlider) {
    this.rootView = rootView;
    this.cardPlan = cardPlan;
    this.cardVideos = cardVideos;
    this.dotsIndicator = dotsIndicator;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.supportCard = supportCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.tvBonusWallet = tvBonusWallet;
    this.tvExpireDate = tvExpireDate;
    this.tvNormalWallet = tvNormalWallet;
    this.tvPlanName = tvPlanName;
    this.tvReferCode = tvReferCode;
    this.tvStartDate = tvStartDate;
    this.tvWorkingHours = tvWorkingHours;
    this.viewPagerSlider = viewPagerSlider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to resolve against, so the
    // root keeps default layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while attachToParent
    // stays false so inflate returns the layout's own root and not the parent. That root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // When several views are missing, the order of these lookups decides which one is reported.
    // Reaching the end of the block means everything was found, and the method returns from inside
    // it.
    missingId: {
      id = R.id.cardPlan;
      CardView cardPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardPlan == null) {
        break missingId;
      }

      id = R.id.cardVideos;
      CardView cardVideos = ViewBindings.findChildViewById(rootView, id);
      if (cardVideos == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.supportCard;
      View supportCard = ViewBindings.findChildViewById(rootView, id);
      if (supportCard == null) {
        break missingId;
      }
      // Anything SupportCardBinding.bind throws propagates straight out of this method, bypassing
      // the missing-id message below.
      SupportCardBinding binding_supportCard = SupportCardBinding.bind(supportCard);

      // The root is the SwipeRefreshLayout, so it is cast rather than looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so a failure here is reported
      // under the tv_bonus_wallet name.
      id = R.id.tv_bonus_wallet;
      TextView tvBonusWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusWallet == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_normal_wallet;
      TextView tvNormalWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalWallet == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvReferCode;
      TextView tvReferCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferCode == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvWorkingHours;
      TextView tvWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      id = R.id.viewPagerSlider;
      ViewPager2 viewPagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlider == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout has already failed with ClassCastException at the
      // earlier cast, before any missing-id handling.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, cardPlan, cardVideos,
          dotsIndicator, ivCopy, ivShare, binding_supportCard, swipeRefreshLayout, textView,
          tvBonusWallet, tvExpireDate, tvNormalWallet, tvPlanName, tvReferCode, tvStartDate,
          tvWorkingHours, viewPagerSlider);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tvPlanName is
    // reported as ending in ":id/tvPlanName", not as its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
