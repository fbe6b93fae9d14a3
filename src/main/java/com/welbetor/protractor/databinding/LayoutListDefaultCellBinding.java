/*
 * Binds the layout_list_default_cell layout, rooted at a LinearLayout, to two ImageViews, a plain
 * View and a TextView. inflate inflates the layout and hands the root to bind. bind looks up the
 * four children by id in field order and returns an instance only when all are found; otherwise it
 * throws with the missing id's resource name.
 */
package com.welbetor.protractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.R;

public final class LayoutListDefaultCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessoryImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textLabel;

  /**
   * Private; bind is the only caller and has checked every argument.
   */
  private LayoutListDefaultCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessoryImageView, @NonNull ImageView imageView,
      @NonNull View separator, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.accessoryImageView = accessoryImageView;
    this.imageView = imageView;
    this.separator = separator;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListDefaultCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not applied and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDefaultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the cell root itself; parent, when given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.layout_list_default_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the final constructor call casts it. That cast runs
   * only after all four lookups succeed.
   */
  @NonNull
  public static LayoutListDefaultCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.accessory_image_view;
      ImageView accessoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (accessoryImageView == null) {
        break missingId;
      }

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

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new LayoutListDefaultCellBinding((LinearLayout) rootView, accessoryImageView, imageView,
          separator, textLabel);
    }
    // A cell without the separator, for example, yields a message ending in id/separator; only the
    // first missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
