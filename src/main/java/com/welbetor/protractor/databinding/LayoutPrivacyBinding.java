/*
 * Binds the layout_privacy layout, rooted at a ScrollView, to four Buttons and two TextViews, plus
 * the ScrollView itself. inflate inflates the layout and passes the root to bind. bind finds each
 * child by id in field order and returns a complete instance or throws naming the first missing
 * id. The instance only holds references and keeps no other state.
 */
package com.welbetor.protractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.R;

public final class LayoutPrivacyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button agreementButton;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button privacyButton;

  /**
   * Not a separate child: bind stores the root here by cast, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView privacyScrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind passes the root twice, as rootView and as privacyScrollView.
   */
  private LayoutPrivacyBinding(@NonNull ScrollView rootView, @NonNull Button agreementButton,
      @NonNull Button cancel, @NonNull Button ok, @NonNull Button privacyButton,
      @NonNull ScrollView privacyScrollView, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.agreementButton = agreementButton;
    this.cancel = cancel;
    this.ok = ok;
    this.privacyButton = privacyButton;
    this.privacyScrollView = privacyScrollView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the ScrollView root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.layout_privacy, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agreement_button;
      Button agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      // A child search cannot reach the root's own id, so the root is reused by cast. A
      // non-ScrollView root throws ClassCastException here, after the four button lookups succeed.
      ScrollView privacyScrollView = (ScrollView) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new LayoutPrivacyBinding((ScrollView) rootView, agreementButton, cancel, ok,
          privacyButton, privacyScrollView, textView2, textView3);
    }
    // Only the first missing id is named, for example com.welbetor.protractor:id/textView2, and no
    // partial instance is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
