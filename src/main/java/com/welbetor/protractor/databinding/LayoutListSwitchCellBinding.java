/*
 * Binds the layout_list_switch_cell layout, rooted at a LinearLayout, to an ImageView, a plain
 * View and a Switch. inflate inflates the layout without attaching it and passes the root to bind.
 * bind finds the three children by id in order and returns an instance only if all exist;
 * otherwise it throws with the missing id's resource name.
 */
package com.welbetor.protractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.R;

public final class LayoutListSwitchCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separator;

  /**
   * Uses the platform android.widget.Switch, so a view under this id that is not a Switch fails on
   * assignment in bind.
   */
  @NonNull
  public final Switch stateSwitch;

  private LayoutListSwitchCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull View separator, @NonNull Switch stateSwitch) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.separator = separator;
    this.stateSwitch = stateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root itself because attach is false; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_list_switch_cell, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSwitchCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.state_switch;
      Switch stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast here throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutListSwitchCellBinding((LinearLayout) rootView, imageView, separator,
          stateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
