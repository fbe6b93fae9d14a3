/*
 * Binds the input_custom_angle layout, whose root is a LinearLayout, to typed fields: a TextView,
 * three EditText fields and two Buttons. inflate inflates the layout and passes its root to bind.
 * bind looks up each child by id in field order and either returns a complete instance or throws
 * naming the first id it could not find. Only bind calls the private constructor, so every
 * instance has all its views set.
 */
package com.welbetor.protractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.R;

public final class InputCustomAngleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText degreeEdittext;

  /**
   * Is the root itself, assigned in bind by a cast rather than a lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout inputCustomSize;

  @NonNull
  public final EditText minuteEdittext;

  @NonNull
  public final Button ok;

  @NonNull
  public final EditText secondEdittext;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private InputCustomAngleBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button cancel, @NonNull EditText degreeEdittext,
      @NonNull LinearLayout inputCustomSize, @NonNull EditText minuteEdittext, @NonNull Button ok,
      @NonNull EditText secondEdittext) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.cancel = cancel;
    this.degreeEdittext = degreeEdittext;
    this.inputCustomSize = inputCustomSize;
    this.minuteEdittext = minuteEdittext;
    this.ok = ok;
    this.secondEdittext = secondEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCustomAngleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCustomAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root rather than the parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.input_custom_angle, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCustomAngleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.degree_edittext;
      EditText degreeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (degreeEdittext == null) {
        break missingId;
      }

      // The root is taken by cast here. If rootView is not a LinearLayout this throws
      // ClassCastException, but only after the three lookups above succeed.
      LinearLayout inputCustomSize = (LinearLayout) rootView;

      id = R.id.minute_edittext;
      EditText minuteEdittext = ViewBindings.findChildViewById(rootView, id);
      if (minuteEdittext == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.second_edittext;
      EditText secondEdittext = ViewBindings.findChildViewById(rootView, id);
      if (secondEdittext == null) {
        break missingId;
      }

      return new InputCustomAngleBinding((LinearLayout) rootView, alertTitle, cancel, degreeEdittext,
          inputCustomSize, minuteEdittext, ok, secondEdittext);
    }
    // Reports the first missing id, for example com.welbetor.protractor:id/ok, and never returns a
    // partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
