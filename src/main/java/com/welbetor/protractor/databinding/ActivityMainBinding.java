/*
 * Collects the views of the main protractor screen's layout into one object with a typed, non-null
 * field for each. Callers either inflate the layout through an inflate overload, which ends in
 * bind, or call bind on a root that is already inflated. bind looks up each required child by id
 * in a fixed order and builds the object only when every lookup succeeds. The first absent id
 * stops the lookups with a NullPointerException that names that resource. The private constructor
 * assigns each field once, and nothing changes them afterward.
 */
package com.welbetor.protractor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbetor.protractor.DrawView;
import com.welbetor.protractor.R;

public final class ActivityMainBinding implements ViewBinding {
	/**
	 * The root handed to bind, cast to ConstraintLayout there; layoutProtractorMain refers to this
	 * same object.
	 */
	private final @NonNull ConstraintLayout rootView;

	public final @NonNull FrameLayout adViewContainer;
	public final @NonNull View cameraSelect0;
	public final @NonNull View cameraSelect1;
	public final @NonNull ImageView cameraSelectBg;
	public final @NonNull DrawView drawView;
	public final @NonNull ImageView editButton;
	public final @NonNull TextView labelAngle;
	public final @NonNull TextView labelAngle2;
	public final @NonNull LinearLayout layoutCameraItems;
	public final @NonNull ConstraintLayout layoutProtractorMain;
	public final @NonNull LinearLayout layoutRotateItems;
	public final @NonNull ConstraintLayout layoutSegmentCamera;
	public final @NonNull ConstraintLayout layoutSegmentRotate;
	public final @NonNull ImageView lockButton;
	public final @NonNull ConstraintLayout mainLayout;
	public final @NonNull ImageView protractorImageView;
	public final @NonNull ConstraintLayout protractorView;
	public final @NonNull View rotateSelect0;
	public final @NonNull View rotateSelect1;
	public final @NonNull ImageView rotateSelectBg;
	public final @NonNull LinearLayout screenshotBorder;
	public final @NonNull ImageView screenshotButton;
	public final @NonNull ImageView screenshotImageView;
	public final @NonNull ImageView settingsButton;
	public final @NonNull SurfaceView surfaceView;
	public final @NonNull ConstraintLayout toolView;

	private ActivityMainBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout adViewContainer,
			@NonNull View cameraSelect0,
			@NonNull View cameraSelect1,
			@NonNull ImageView cameraSelectBg,
			@NonNull DrawView drawView,
			@NonNull ImageView editButton,
			@NonNull TextView labelAngle,
			@NonNull TextView labelAngle2,
			@NonNull LinearLayout layoutCameraItems,
			@NonNull ConstraintLayout layoutProtractorMain,
			@NonNull LinearLayout layoutRotateItems,
			@NonNull ConstraintLayout layoutSegmentCamera,
			@NonNull ConstraintLayout layoutSegmentRotate,
			@NonNull ImageView lockButton,
			@NonNull ConstraintLayout mainLayout,
			@NonNull ImageView protractorImageView,
			@NonNull ConstraintLayout protractorView,
			@NonNull View rotateSelect0,
			@NonNull View rotateSelect1,
			@NonNull ImageView rotateSelectBg,
			@NonNull LinearLayout screenshotBorder,
			@NonNull ImageView screenshotButton,
			@NonNull ImageView screenshotImageView,
			@NonNull ImageView settingsButton,
			@NonNull SurfaceView surfaceView,
			@NonNull ConstraintLayout toolView) {
		// Each argument is stored as received. bind passes only views it has already checked for
		// null, and that check is what keeps the @NonNull fields true.
		this.rootView = rootView;
		this.adViewContainer = adViewContainer;
		this.cameraSelect0 = cameraSelect0;
		this.cameraSelect1 = cameraSelect1;
		this.cameraSelectBg = cameraSelectBg;
		this.drawView = drawView;
		this.editButton = editButton;
		this.labelAngle = labelAngle;
		this.labelAngle2 = labelAngle2;
		this.layoutCameraItems = layoutCameraItems;
		this.layoutProtractorMain = layoutProtractorMain;
		this.layoutRotateItems = layoutRotateItems;
		this.layoutSegmentCamera = layoutSegmentCamera;
		this.layoutSegmentRotate = layoutSegmentRotate;
		this.lockButton = lockButton;
		this.mainLayout = mainLayout;
		this.protractorImageView = protractorImageView;
		this.protractorView = protractorView;
		this.rotateSelect0 = rotateSelect0;
		this.rotateSelect1 = rotateSelect1;
		this.rotateSelectBg = rotateSelectBg;
		this.screenshotBorder = screenshotBorder;
		this.screenshotButton = screenshotButton;
		this.screenshotImageView = screenshotImageView;
		this.settingsButton = settingsButton;
		this.surfaceView = surfaceView;
		this.toolView = toolView;
	}

	@Override
	public @NonNull ConstraintLayout getRoot() {
		return rootView;
	}

	public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent the root gets no layout params from a container and is left unattached,
		// so the caller must add getRoot() to a view tree itself, for example as an activity's
		// content view.
		return inflate(inflater, null, false);
	}

	public static @NonNull ActivityMainBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The attach flag given to LayoutInflater is always false, so inflate returns the layout's
		// own root and not the parent. The parent is still passed so the root receives layout
		// params that suit it. Attaching, when asked for, is done by hand on the next lines.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			// Precondition: parent must be non-null whenever attachToParent is true; otherwise
			// this call throws a NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	public static @NonNull ActivityMainBinding bind(@NonNull View rootView) {
		// Holds the id of the lookup in progress. After a break it still names the view that was
		// not found, and the error message at the end relies on that.
		int id;
		// Every failed lookup breaks out of this labeled block. That skips the constructor call
		// and falls through to the throw below.
		missingId: {
			id = R.id.ad_view_container;
			// findChildViewById returns its result as the variable's type. A view that carries
			// this id but has another class fails at this assignment with a ClassCastException and
			// never reaches the null check. The same holds for every lookup below.
			FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
			if (adViewContainer == null) {
				break missingId;
			}

			id = R.id.camera_select0;
			View cameraSelect0 = ViewBindings.findChildViewById(rootView, id);
			if (cameraSelect0 == null) {
				break missingId;
			}

			id = R.id.camera_select1;
			View cameraSelect1 = ViewBindings.findChildViewById(rootView, id);
			if (cameraSelect1 == null) {
				break missingId;
			}

			id = R.id.camera_select_bg;
			ImageView cameraSelectBg = ViewBindings.findChildViewById(rootView, id);
			if (cameraSelectBg == null) {
				break missingId;
			}

			id = R.id.draw_view;
			DrawView drawView = ViewBindings.findChildViewById(rootView, id);
			if (drawView == null) {
				break missingId;
			}

			id = R.id.edit_button;
			ImageView editButton = ViewBindings.findChildViewById(rootView, id);
			if (editButton == null) {
				break missingId;
			}

			id = R.id.label_angle;
			TextView labelAngle = ViewBindings.findChildViewById(rootView, id);
			if (labelAngle == null) {
				break missingId;
			}

			id = R.id.label_angle2;
			TextView labelAngle2 = ViewBindings.findChildViewById(rootView, id);
			if (labelAngle2 == null) {
				break missingId;
			}

			id = R.id.layout_camera_items;
			LinearLayout layoutCameraItems = ViewBindings.findChildViewById(rootView, id);
			if (layoutCameraItems == null) {
				break missingId;
			}

			// There is no lookup here. The root itself serves as layoutProtractorMain, so it is
			// cast rather than searched for, because findChildViewById searches only below the
			// root. A root that is not a ConstraintLayout throws a ClassCastException here.
			ConstraintLayout layoutProtractorMain = (ConstraintLayout) rootView;

			id = R.id.layout_rotate_items;
			LinearLayout layoutRotateItems = ViewBindings.findChildViewById(rootView, id);
			if (layoutRotateItems == null) {
				break missingId;
			}

			id = R.id.layout_segment_camera;
			ConstraintLayout layoutSegmentCamera = ViewBindings.findChildViewById(rootView, id);
			if (layoutSegmentCamera == null) {
				break missingId;
			}

			id = R.id.layout_segment_rotate;
			ConstraintLayout layoutSegmentRotate = ViewBindings.findChildViewById(rootView, id);
			if (layoutSegmentRotate == null) {
				break missingId;
			}

			id = R.id.lock_button;
			ImageView lockButton = ViewBindings.findChildViewById(rootView, id);
			if (lockButton == null) {
				break missingId;
			}

			id = R.id.main_layout;
			ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
			if (mainLayout == null) {
				break missingId;
			}

			id = R.id.protractor_imageView;
			ImageView protractorImageView = ViewBindings.findChildViewById(rootView, id);
			if (protractorImageView == null) {
				break missingId;
			}

			id = R.id.protractor_view;
			ConstraintLayout protractorView = ViewBindings.findChildViewById(rootView, id);
			if (protractorView == null) {
				break missingId;
			}

			id = R.id.rotate_select0;
			View rotateSelect0 = ViewBindings.findChildViewById(rootView, id);
			if (rotateSelect0 == null) {
				break missingId;
			}

			id = R.id.rotate_select1;
			View rotateSelect1 = ViewBindings.findChildViewById(rootView, id);
			if (rotateSelect1 == null) {
				break missingId;
			}

			id = R.id.rotate_select_bg;
			ImageView rotateSelectBg = ViewBindings.findChildViewById(rootView, id);
			if (rotateSelectBg == null) {
				break missingId;
			}

			id = R.id.screenshot_border;
			LinearLayout screenshotBorder = ViewBindings.findChildViewById(rootView, id);
			if (screenshotBorder == null) {
				break missingId;
			}

			id = R.id.screenshot_button;
			ImageView screenshotButton = ViewBindings.findChildViewById(rootView, id);
			if (screenshotButton == null) {
				break missingId;
			}

			id = R.id.screenshot_image_view;
			ImageView screenshotImageView = ViewBindings.findChildViewById(rootView, id);
			if (screenshotImageView == null) {
				break missingId;
			}

			id = R.id.settings_button;
			ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
			if (settingsButton == null) {
				break missingId;
			}

			id = R.id.surface_view;
			SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
			if (surfaceView == null) {
				break missingId;
			}

			id = R.id.tool_view;
			ConstraintLayout toolView = ViewBindings.findChildViewById(rootView, id);
			if (toolView == null) {
				break missingId;
			}

			// This line is reached only when all 25 lookups have returned non-null views. The root
			// is passed twice: once as rootView and once as layoutProtractorMain.
			return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer,
					cameraSelect0, cameraSelect1, cameraSelectBg, drawView, editButton, labelAngle,
					labelAngle2, layoutCameraItems, layoutProtractorMain, layoutRotateItems,
					layoutSegmentCamera, layoutSegmentRotate, lockButton, mainLayout,
					protractorImageView, protractorView, rotateSelect0, rotateSelect1, rotateSelectBg,
					screenshotBorder, screenshotButton, screenshotImageView, settingsButton,
					surfaceView, toolView);
		}
		// Example: if only draw_view is absent, the first four lookups succeed and id is left at
		// R.id.draw_view. The message then ends with that id's package-qualified resource name,
		// which ends in "id/draw_view".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
