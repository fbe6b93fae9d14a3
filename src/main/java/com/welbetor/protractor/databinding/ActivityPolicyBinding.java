/*
 * Collects the views of the policy screen's layout, a title bar with a back image, back label and
 * title plus a content text view, into typed non-null fields. inflate wraps bind, which looks up
 * each required child by id and throws a NullPointerException naming the first one missing.
 * mainLayout is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.R;

public final class ActivityPolicyBinding implements ViewBinding {
	/**
	 * The root handed to bind, which mainLayout refers to as well.
	 */
	private final @NonNull LinearLayout rootView;

	public final @NonNull ImageView backImageView;
	public final @NonNull TextView backLabel;
	public final @NonNull TextView contentTextView;
	public final @NonNull LinearLayout mainLayout;
	public final @NonNull ConstraintLayout titleBar;
	public final @NonNull TextView titleLabel;

	private ActivityPolicyBinding(
			@NonNull LinearLayout rootView,
			@NonNull ImageView backImageView,
			@NonNull TextView backLabel,
			@NonNull TextView contentTextView,
			@NonNull LinearLayout mainLayout,
			@NonNull ConstraintLayout titleBar,
			@NonNull TextView titleLabel) {
		this.rootView = rootView;
		this.backImageView = backImageView;
		this.backLabel = backLabel;
		this.contentTextView = contentTextView;
		this.mainLayout = mainLayout;
		this.titleBar = titleBar;
		this.titleLabel = titleLabel;
	}

	@Override
	public @NonNull LinearLayout getRoot() {
		return rootView;
	}

	public static @NonNull ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static @NonNull ActivityPolicyBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so the root receives layout params; attaching is done
		// separately below, so the value returned here is the layout's own root.
		View root = inflater.inflate(R.layout.activity_policy, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must not be null, or this call throws a
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	public static @NonNull ActivityPolicyBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of this block, leaving id set to the missing view's id for
		// the message at the end.
		missingId: {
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

			id = R.id.content_textView;
			TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
			if (contentTextView == null) {
				break missingId;
			}

			// The root stands in for mainLayout without a lookup, since findChildViewById searches
			// only below the root. A root that is not a LinearLayout fails here with a
			// ClassCastException.
			LinearLayout mainLayout = (LinearLayout) rootView;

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

			return new ActivityPolicyBinding((LinearLayout) rootView, backImageView, backLabel,
					contentTextView, mainLayout, titleBar, titleLabel);
		}
		// Example: if title_bar is absent, the three lookups before it succeed and the message
		// ends with the resource name of that id, which ends in "id/title_bar".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
