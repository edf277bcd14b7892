/*
 * Gives typed access to the timer dialog layout: a linear root with a title, a value text, a
 * progress bar and a start button. Every inflate path ends in bind, which needs all four ids to be
 * present before the private constructor stores them. A layout missing any of them produces an
 * exception, not a partly filled object.
 */
package com.project.earneazee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.earneazee.R;

public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartTask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvTimerValue;

  /**
   * Private, so instances come only from bind once every view is known to be non-null.
   */
  private DialogTimerBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartTask,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTimerTitle,
      @NonNull TextView tvTimerValue) {
    this.rootView = rootView;
    this.btnStartTask = btnStartTask;
    this.progressBar = progressBar;
    this.tvTimerTitle = tvTimerTitle;
    this.tvTimerValue = tvTimerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes get no
   * container params yet.
   */
  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the dialog root as the return value. A non-null parent only lends matching
    // layout params.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnStartTask, progressBar, tvTimerTitle and tvTimerValue in order and stops at the
   * first absent one. Example: if progressBar is missing, btnStartTask is found but dropped, id is
   * R.id.progressBar, and the exception names it.
   */
  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnStartTask;
      Button btnStartTask = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvTimerValue;
      TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogTimerBinding((LinearLayout) rootView, btnStartTask, progressBar, tvTimerTitle,
          tvTimerValue);
    }
    // getResourceName gives the readable package:type/name of the absent id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
