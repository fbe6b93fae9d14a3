/*
 * Holds typed references to the views of the activity_settings layout, so callers use fields
 * instead of repeated id lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a tree that is already inflated. bind
 * resolves every required child by id in a fixed order. It either returns a fully populated
 * instance or throws naming the first id it could not find, so no instance holds a null view. The
 * instance only stores references and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * itemDetailContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind has already checked
   * that none is null.
   */
  @NonNull
  public final RecyclerView aboutRecyclerView;

  @NonNull
  public final TextView aboutTextLabel;

  @NonNull
  public final TextView allRightsTextView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView backLabel;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextView contactTextLabel;

  @NonNull
  public final TextView copyrightTextView;

  /**
   * Not looked up by id: bind stores the root itself here after casting it, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemDetailContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView personalizedRecyclerView;

  @NonNull
  public final TextView personalizedTextLabel;

  @NonNull
  public final RecyclerView policyRecyclerView;

  @NonNull
  public final TextView policyTextLabel;

  @NonNull
  public final RecyclerView protectionOfMinorsRecyclerView;

  @NonNull
  public final TextView protectionOfMinorsTextLabel;

  @NonNull
  public final LinearLayout settingsContent;

  @NonNull
  public final RecyclerView soundsHapticsRecyclerView;

  @NonNull
  public final TextView soundsHapticsTextLabel;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the constructor call in bind, so changing one means changing the
   * other.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutRecyclerView, @NonNull TextView aboutTextLabel,
      @NonNull TextView allRightsTextView, @NonNull ImageView backImageView,
      @NonNull TextView backLabel, @NonNull RecyclerView contactRecyclerView,
      @NonNull TextView contactTextLabel, @NonNull TextView copyrightTextView,
      @NonNull ConstraintLayout itemDetailContainer, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView personalizedRecyclerView, @NonNull TextView personalizedTextLabel,
      @NonNull RecyclerView policyRecyclerView, @NonNull TextView policyTextLabel,
      @NonNull RecyclerView protectionOfMinorsRecyclerView,
      @NonNull TextView protectionOfMinorsTextLabel, @NonNull LinearLayout settingsContent,
      @NonNull RecyclerView soundsHapticsRecyclerView, @NonNull TextView soundsHapticsTextLabel,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.aboutRecyclerView = aboutRecyclerView;
    this.aboutTextLabel = aboutTextLabel;
    this.allRightsTextView = allRightsTextView;
    this.backImageView = backImageView;
    this.backLabel = backLabel;
    this.contactRecyclerView = contactRecyclerView;
    this.contactTextLabel = contactTextLabel;
    this.copyrightTextView = copyrightTextView;
    this.itemDetailContainer = itemDetailContainer;
    this.mainLayout = mainLayout;
    this.personalizedRecyclerView = personalizedRecyclerView;
    this.personalizedTextLabel = personalizedTextLabel;
    this.policyRecyclerView = policyRecyclerView;
    this.policyTextLabel = policyTextLabel;
    this.protectionOfMinorsRecyclerView = protectionOfMinorsRecyclerView;
    this.protectionOfMinorsTextLabel = protectionOfMinorsTextLabel;
    this.settingsContent = settingsContent;
    this.soundsHapticsRecyclerView = soundsHapticsRecyclerView;
    this.soundsHapticsTextLabel = soundsHapticsTextLabel;
    this.titleBar = titleBar;
    this.titleLabel = titleLabel;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root as a ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: with no parent, the layout params declared on the root are not
   * applied and the root is not attached, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView;
   * a null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build the root's
    // layout params and returns the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching by hand after inflation appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. rootView must be a ConstraintLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every successful path returns from inside the labelled block. A break skips to the throw
    // below, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.about_recycler_view;
      // findChildViewById searches below rootView, not rootView itself. A view found under the id
      // but of another class fails on this assignment with ClassCastException.
      RecyclerView aboutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerView == null) {
        break missingId;
      }

      id = R.id.about_text_label;
      TextView aboutTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextLabel == null) {
        break missingId;
      }

      id = R.id.all_rights_textView;
      TextView allRightsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allRightsTextView == null) {
        break missingId;
      }

      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.back_label;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.contact_recycler_view;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.contact_text_label;
      TextView contactTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactTextLabel == null) {
        break missingId;
      }

      id = R.id.copyright_textView;
      TextView copyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextView == null) {
        break missingId;
      }

      // A child search cannot match the root's own id, so the root is reused here. This cast runs
      // only after the eight lookups above succeed, so a wrong root type shows up only after them.
      ConstraintLayout itemDetailContainer = (ConstraintLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.personalized_recycler_view;
      RecyclerView personalizedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecyclerView == null) {
        break missingId;
      }

      id = R.id.personalized_text_label;
      TextView personalizedTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalizedTextLabel == null) {
        break missingId;
      }

      id = R.id.policy_recycler_view;
      RecyclerView policyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (policyRecyclerView == null) {
        break missingId;
      }

      id = R.id.policy_text_label;
      TextView policyTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (policyTextLabel == null) {
        break missingId;
      }

      id = R.id.protection_of_minors_recycler_view;
      RecyclerView protectionOfMinorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (protectionOfMinorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.protection_of_minors_text_label;
      TextView protectionOfMinorsTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (protectionOfMinorsTextLabel == null) {
        break missingId;
      }

      id = R.id.settings_content;
      LinearLayout settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.sounds_haptics_recycler_view;
      RecyclerView soundsHapticsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (soundsHapticsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sounds_haptics_text_label;
      TextView soundsHapticsTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (soundsHapticsTextLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemDetailContainer, so both fields refer to
      // one view.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, aboutRecyclerView,
          aboutTextLabel, allRightsTextView, backImageView, backLabel, contactRecyclerView,
          contactTextLabel, copyrightTextView, itemDetailContainer, mainLayout,
          personalizedRecyclerView, personalizedTextLabel, policyRecyclerView, policyTextLabel,
          protectionOfMinorsRecyclerView, protectionOfMinorsTextLabel, settingsContent,
          soundsHapticsRecyclerView, soundsHapticsTextLabel, titleBar, titleLabel);
    }
    // Turns the numeric id into its full resource name so the message points at the layout entry;
    // for example, a missing title bar gives com.welbetor.protractor:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never see a partly bound instance. Only the
    // first missing id is reported, even when later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
