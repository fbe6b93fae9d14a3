/*
 * Shows a full-screen protractor whose needle angle comes from touch on the drawing view or from
 * the tilt sensors, and which can sit over a live back-camera preview. onCreate finds the views
 * and sets up click handlers. Two segments pick camera off or on (select) and touch or tilt
 * (rotate), and their state is copied into the drawing view's fields and into the sliding segment
 * backgrounds. Angles from touch, tilt and the typed degree/minute/second dialog all go through
 * resetProtractorWithAngle, which sets the needle and writes the angle and its supplement as text.
 * The lock flag stops both touch and sensor updates. The camera path runs buildCamera, then either
 * a permission request resumed in onRequestPermissionsResult or createCameraView and startPreview;
 * screenshots are taken from the window's drawing cache, shown for three seconds and saved to the
 * media store.
 */
package com.welbetor.protractor;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welbetor.protractor.shared.EESoundHaptics;
import com.welbetor.protractor.shared.EEUtil;
import com.welbetor.protractor.shared.ads.EERootAdBannerActivity;
import com.welbetor.protractor.shared.settings.EESettingsActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends EERootAdBannerActivity
        implements SurfaceHolder.Callback, ActivityCompat.OnRequestPermissionsResultCallback, SensorEventListener, View.OnTouchListener {
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Becomes true only after createCameraView has opened the camera and bound it to the surface;
     * startCamera uses it to choose between restarting that preview and the full buildCamera path.
     */
    private boolean isCameraReady = false;
    private ImageView protractorView;
    private DrawView drawView;
    private ImageView settingsButton, screenshotButton, lockScreenButton, editButton;
    private TextView labelAngle, labelAngle2;
    /**
     * Holds the one pending task that hides the screenshot preview; each new capture cancels it
     * first, so an older timer cannot hide a newer preview early.
     */
    Timer timer;
    ImageView screenshotImageView;
    LinearLayout screenshotBorder;
    // camera -> 0: off, 1: on
    // rotate -> 0: off, 1: on
    private int select = 0, rotate = 0;
    /**
     * While true, onTouch and onSensorChanged ignore input, so the shown angle stays fixed;
     * switching the rotate segment always clears it.
     */
    public boolean isLockScreen = false;

    /**
     * Scratch arrays reused on every sensor event, filled by SensorManager.getRotationMatrix and
     * getOrientation.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Low-pass filtered accelerometer and magnetometer readings; both start at zero and both feed
     * the rotation matrix.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Counts sensor events that gave a valid rotation matrix; only every 18th one redraws the
     * angle.
     */
    private long displayCount = 0;
    SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        final Window window = getWindow();
        // On API 30+ the status and navigation bars are hidden. On API 28+ content may extend into
        // the display cutout. Older versions request their feature here, before the content is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
                insetsController.hide(WindowInsets.Type.navigationBars());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        } else {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The light-bar flags ask for dark system icons, and the layout flag lets content draw
        // under the status bar, which is made transparent next.
        window.getDecorView().setSystemUiVisibility(
                (
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //
                                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR //
                        )
        );
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_main);

        initRootViews();

        screenshotImageView = findViewById(R.id.screenshot_image_view);
        screenshotBorder = findViewById(R.id.screenshot_border);
        // The preview of a capture and its border stay hidden until the screenshot button is
        // pressed.
        screenshotImageView.setVisibility(View.INVISIBLE);
        screenshotBorder.setVisibility(View.INVISIBLE);

        protractorView = findViewById(R.id.protractor_imageView);
        drawView = findViewById(R.id.draw_view);
        labelAngle = findViewById(R.id.label_angle);
        labelAngle2 = findViewById(R.id.label_angle2);
        surfaceView = findViewById(R.id.surface_view);


        // 2-1. protractor
        protractorView.setImageResource(R.drawable.i_protractor);

        // The display size in pixels; taking the larger and smaller side makes the layout choice
        // below the same in portrait and landscape.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int bigger = Math.max(point.x, point.y);
        int slimmer = Math.min(point.x, point.y);

        ConstraintLayout rootview = findViewById(R.id.protractor_view);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootview);
        constraintSet.clear(R.id.protractor_imageView);
        // Screens shorter than 2:1 take this branch, for example 1080x1920 since 1920 < 2160: the
        // protractor is inset on both sides, sits on the bottom and gets half of the longer side
        // minus the inset as height. A 1080x2400 screen goes to the else branch and the view spans
        // the parent from top to bottom.
        if (bigger < 2 * slimmer) {
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, EEUtil.dip2px(this, 50));
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, EEUtil.dip2px(this, 50));
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(R.id.protractor_imageView, (bigger - EEUtil.dip2px(this, 100)) / 2);
        } else {
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.protractor_imageView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, EEUtil.dip2px(this, 5));
        }
        constraintSet.applyTo(rootview);

        // Touch mode is the starting state, since rotate starts at 0; the tilt handler removes
        // this listener and the touch handler puts it back.
        drawView.setOnTouchListener(this);

        // 2-2. camera
        View vSelect0 = findViewById(R.id.camera_select0);
        View vSelect1 = findViewById(R.id.camera_select1);
        // Each segment handler does nothing when its choice is already active, so a repeat tap
        // plays no haptic and does not stop or restart the camera.
        vSelect0.setOnClickListener(view -> {
            if (select != 0) {
                EESoundHaptics.shared().playHaptics(MainActivity.this);
                select = 0;
                drawView.cameraUse = false;
                drawView.invalidate();

                stopCamera();
            }
        });
        vSelect1.setOnClickListener(view -> {
            if (select != 1) {
                EESoundHaptics.shared().playHaptics(MainActivity.this);
                select = 1;
                drawView.cameraUse = true;
                drawView.invalidate();

                // select is set to 1 before the camera starts; if the permission request that
                // startCamera can trigger is refused, onRequestPermissionsResult sets it back to
                // 0.
                startCamera();
            }
        });


        // rotate
        View rSelect0 = findViewById(R.id.rotate_select0);
        View rSelect1 = findViewById(R.id.rotate_select1);
        // rotate is 1 only after the tilt handler has run and created sensorManager, so
        // unregistering here never sees a null manager.
        rSelect0.setOnClickListener(view -> {
            if (rotate != 0) {
                EESoundHaptics.shared().playHaptics(MainActivity.this);
                if (isLockScreen) {
                    isLockScreen = false;
                    lockScreenButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.icon_lock_open));
                }
                drawView.lock = false;
                drawView.invalidate();

                drawView.setOnTouchListener(this);
                sensorManager.unregisterListener(this);
                rotate = 0;
                resetRotateSegment();
                // The edit button shows only in touch mode; in tilt mode the next sensor redraw
                // would replace a typed angle.
                editButton.setVisibility(View.VISIBLE);
            }
        });
        rSelect1.setOnClickListener(view -> {
            if (rotate != 1) {
                EESoundHaptics.shared().playHaptics(MainActivity.this);
                if (isLockScreen) {
                    isLockScreen = false;
                    lockScreenButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.icon_lock_open));
                }
                drawView.lock = false;
                drawView.invalidate();

                // Touches are ignored in tilt mode so they cannot compete with the sensor angle.
                drawView.setOnTouchListener(null);
                // The sensor manager is fetched on the first switch to tilt mode and reused
                // afterwards.
                if (sensorManager == null) {
                    sensorManager =
                            (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                }
                Sensor mGravity = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // Both sensors are registered because getRotationMatrix in onSensorChanged needs
                // gravity and geomagnetic readings together.
                sensorManager.registerListener(this, mGravity, SensorManager.SENSOR_DELAY_GAME);
                Sensor mMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                sensorManager.registerListener(this, mMagnetic, SensorManager.SENSOR_DELAY_GAME);
                rotate = 1;
                resetRotateSegment();
                editButton.setVisibility(View.INVISIBLE);
            }
        });

        // 2-3. settings
        settingsButton = findViewById(R.id.settings_button);
        settingsButton.setOnClickListener(view -> {
            EESoundHaptics.shared().playHaptics(MainActivity.this);

            Intent intent = new Intent(this, EESettingsActivity.class);
            startActivity(intent);
        });

        // 2-4. screen shot button
        screenshotButton = findViewById(R.id.screenshot_button);
        screenshotButton.setOnClickListener(view -> {
            EESoundHaptics.shared().playCaptureSound(MainActivity.this);

            View rootView = MainActivity.this.getWindow().getDecorView().getRootView();
            // The decor view's drawing cache gives a bitmap of the whole window, which is shown as
            // a preview and then saved.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bm = rootView.getDrawingCache();

            screenshotImageView.setVisibility(View.VISIBLE);
            screenshotBorder.setVisibility(View.VISIBLE);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bm);
            screenshotImageView.setImageDrawable(bitmapDrawable);

            // Only one hide timer is kept; the earlier one is cancelled so the three-second
            // preview restarts from this capture.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread; views are touched on the UI thread only.
                    runOnUiThread(() -> {
                        screenshotImageView.setVisibility(View.INVISIBLE);
                        screenshotBorder.setVisibility(View.INVISIBLE);
                    });
                }
            }, 3 * 1000);

            try {
                // The lambda cannot throw a checked exception, so a failed save is rethrown as an
                // unchecked RuntimeException.
                saveScreenshot(bm);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });

        // 2-5. lock
        lockScreenButton = findViewById(R.id.lock_button);
        lockScreenButton.setOnClickListener(view -> {
            // The lock button toggles, and the drawing view gets the same flag so it can show the
            // locked state; it plays lock or unlock sounds in place of the haptic.
            isLockScreen = !isLockScreen;
            drawView.lock = isLockScreen;
            drawView.invalidate();
            if (isLockScreen) {
                EESoundHaptics.shared().playLockSound(MainActivity.this);

                lockScreenButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.icon_lock));
            } else {
                EESoundHaptics.shared().playUnlockSound(MainActivity.this);

                lockScreenButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.icon_lock_open));
            }
        });

        // 3. edit
        editButton = findViewById(R.id.edit_button);
        editButton.setOnClickListener(view -> {
            EESoundHaptics.shared().playHaptics(MainActivity.this);

            // Inflated without a parent; the dialog supplies the container through setView.
            LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_custom_angle, null, false);
            EditText degree = linearLayout.findViewById(R.id.degree_edittext);
            EditText minute = linearLayout.findViewById(R.id.minute_edittext);
            EditText second = linearLayout.findViewById(R.id.second_edittext);
            AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                    .setView(linearLayout)
                    .show();
            linearLayout.findViewById(R.id.cancel).setOnClickListener( view1 -> {
                EESoundHaptics.shared().playHaptics(MainActivity.this);
                dialog.dismiss();
            } );
            linearLayout.findViewById(R.id.ok).setOnClickListener( view1 -> {
                EESoundHaptics.shared().playHaptics(MainActivity.this);

                // Fields without a digit, such as an empty one or a lone sign or point, count as
                // 0. Degrees are wrapped into [0, 360]; minutes and seconds into [0, 60]. The
                // remainder is taken first, so each loop runs at most once however long the number.
                dialog.dismiss();
                String degreeStr = degree.getText().toString();
                String minuteStr = minute.getText().toString();
                String secondStr = second.getText().toString();
                double degreeDbl = 0.0, minuteDbl = 0.0, secondDbl = 0.0;
                if (degreeStr.matches(".*\\d.*")) degreeDbl = Double.parseDouble(degreeStr);
                // Java's remainder keeps the sign, so the loops finish the wrapping. Examples: 725
                // gives 5; -30 gives -30 and then 330; 720 gives 0 + 360 = 360, so whole multiples
                // of 360 above zero land on 360, not 0.
                degreeDbl = degreeDbl % 360 + (degreeDbl >= 360 ? 360 : 0);
                while (degreeDbl < 0) degreeDbl = degreeDbl + 360;
                while (degreeDbl > 360) degreeDbl = degreeDbl - 360;
                if (minuteStr.matches(".*\\d.*")) minuteDbl = Double.parseDouble(minuteStr);
                // Same wrapping with 60: 90 gives 30, 60 stays 60, -15 becomes 45.
                minuteDbl = minuteDbl % 60 + (minuteDbl >= 60 ? 60 : 0);
                while (minuteDbl < 0) minuteDbl = minuteDbl + 60;
                while (minuteDbl > 60) minuteDbl = minuteDbl - 60;
                if (secondStr.matches(".*\\d.*")) secondDbl = Double.parseDouble(secondStr);
                secondDbl = secondDbl % 60 + (secondDbl >= 60 ? 60 : 0);
                while (secondDbl < 0) secondDbl = secondDbl + 60;
                while (secondDbl > 60) secondDbl = secondDbl - 60;

                // Degrees, minutes and seconds become decimal degrees, for example 30°15'36" gives
                // 30 + 0.25 + 0.01 = 30.26.
                double angle = degreeDbl + minuteDbl / 60 + secondDbl / 3600;
                if (angle < 0) angle = 0 - angle;
                if (angle > 360) angle = angle % 360;
                // The sum is at most 361 and 1/60, so after the remainder and this subtraction the
                // angle lies in [0, 180]; for example 250 becomes 70 and 360 becomes 180.
                if (angle > 180) angle -= 180;

                resetProtractorWithAngle(angle);
            });

            // focus the degree field
            degree.requestFocus();
        });
    }

    /**
     * On API 29 and above, writes the bitmap as a JPEG at quality 100 under Pictures through
     * MediaStore, named from EEUtil.descriptionForNow; on older versions nothing is written. A
     * failed insert or open ends in NullPointerException from requireNonNull.
     */
    private void saveScreenshot(Bitmap bitmap) throws IOException {
        String filename = "screenshot_" + EEUtil.descriptionForNow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            Objects.requireNonNull(fos).close();
        }
    }

    public void buildCamera() {
        // only when the device has a back camera, the one Camera.open opens
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // camera permission
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                final int REQUEST_CAMERA_PERMISSION = 1;
                // Without permission the method only asks for it and returns;
                // onRequestPermissionsResult then carries on with the same steps as the granted
                // branch.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                // createCameraView opens the camera and binds the preview; startPreview follows
                // it, and resetSegment turns the controls white for the camera background.
                createCameraView();
                surfaceView.setVisibility(View.VISIBLE);
                camera.startPreview();
                select = 1;
                resetSegment();
            }
        }
    }

    /**
     * Registers this activity for surface callbacks, opens the camera if none is held and binds it
     * to the surface. On an IOException isCameraReady stays false, so the next startCamera goes
     * through buildCamera again.
     */
    public void createCameraView() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        try {
            // A camera kept from an earlier try whose display binding failed is bound again, not
            // opened a second time.
            if (camera == null) camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            isCameraReady = true;
        } catch (IOException ignored) {
        }
    }

    /**
     * Restarts the preview of a camera already bound, or else runs the full build with its
     * permission check.
     */
    public void startCamera() {
        if (isCameraReady) {
            camera.startPreview();
            surfaceView.setVisibility(View.VISIBLE);
            resetSegment();
        } else {
            buildCamera();
        }
    }

    public void stopCamera() {
        // No camera was opened when the device has none or the permission is still pending.
        if (camera != null) camera.stopPreview();
        // Hiding the surface and recoloring the controls to the primary color happen even when no
        // camera was opened.
        surfaceView.setVisibility(View.INVISIBLE);
        resetSegment();
    }

    /**
     * The request code is not read; the current camera permission state decides the outcome. When
     * granted it repeats buildCamera's granted steps; when refused it turns the camera segment
     * back to off and tells the drawing view the camera is not in use.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED) {
            createCameraView();
            camera.startPreview();
            surfaceView.setVisibility(View.VISIBLE);
            select = 1;
            resetSegment();
        } else {
            surfaceView.setVisibility(View.INVISIBLE);
            select = 0;
            drawView.cameraUse = false;
            drawView.invalidate();
            resetSegment();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // These callbacks are registered only in createCameraView, which also opens the
            // camera, so the preview is bound once the surface exists.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before it is bound again and started after, so it follows the new
        // surface size or format.
        if (holder.getSurface() == null) return;

        camera.stopPreview();
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException ignored) {
        }
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }


    /**
     * The drawing view gets the raw angle, which may be negative from touch or tilt, while the
     * labels use its absolute value. Example: 30 shows 30° in labelAngle2 and 150° in labelAngle;
     * -40 draws -40 and shows 40° and 140°.
     */
    public void resetProtractorWithAngle(double angle) {
        drawView.angle = angle;
        drawView.invalidate();

        if (angle < 0) angle = 0 - angle;
        double angle2 = 180 - angle;

        labelAngle.setText(stringForAngle(angle2));
        labelAngle2.setText(stringForAngle(angle));
    }

    /**
     * Brings the angle into [0, 360], then cuts degrees, minutes and seconds down to whole
     * numbers. Zero seconds drop the seconds part and zero minutes as well drop the minutes: 30.25
     * gives 30°15', and 30.0 gives 30°.
     */
    public String stringForAngle(double angle) {
        while (angle < 0) angle += 360;
        while (angle > 360) angle -= 360;

        int Deg = (int) angle;
        int Min = (int) ((angle - Deg) * 60);
        int Sec = (int) ((angle * 3600) - (Deg * 3600) - (Min * 60));
        if (Sec == 0) {
            if (Min == 0) return String.format(Locale.getDefault(), "%d\u00B0", Deg);
            else return String.format(Locale.getDefault(), "%d\u00B0%d'", Deg, Min);
        } else return String.format(Locale.getDefault(), "%d\u00B0%d'%d\u2033", Deg, Min, Sec);
    }

    /**
     * The controls turn white while the camera preview is on and use the primary color when it is
     * off.
     */
    public void resetSegment() {
        if (select == 0) {
            protractorView.setColorFilter(getColor(R.color.primary));
            settingsButton.setColorFilter(getColor(R.color.primary));
            screenshotButton.setColorFilter(getColor(R.color.primary));
            lockScreenButton.setColorFilter(getColor(R.color.primary));
            editButton.setColorFilter(getColor(R.color.primary));
            labelAngle.setTextColor(getColor(R.color.primary));
            labelAngle2.setTextColor(getColor(R.color.primary));
        } else {
            protractorView.setColorFilter(getColor(R.color.white));
            settingsButton.setColorFilter(getColor(R.color.white));
            screenshotButton.setColorFilter(getColor(R.color.white));
            lockScreenButton.setColorFilter(getColor(R.color.white));
            editButton.setColorFilter(getColor(R.color.white));
            labelAngle.setTextColor(getColor(R.color.white));
            labelAngle2.setTextColor(getColor(R.color.white));
        }

        // move camera select segment

        // get ConstraintLayout view of segment
        ConstraintLayout segmentLayout = findViewById(R.id.layout_segment_camera);
        ConstraintSet csSegment = new ConstraintSet();
        csSegment.clone(segmentLayout);

        // animation
        TransitionManager.beginDelayedTransition(segmentLayout);
        csSegment.clear(R.id.camera_select_bg);
        csSegment.constrainWidth(R.id.camera_select_bg, EEUtil.dip2px(this, 50));
        csSegment.constrainHeight(R.id.camera_select_bg, EEUtil.dip2px(this, 30));
        csSegment.connect(R.id.camera_select_bg, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        // The selection background slides 51 × select dp from the start, so 0 or 51, and
        // beginDelayedTransition animates the move.
        csSegment.connect(R.id.camera_select_bg, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, EEUtil.dip2px(this, 51 * select));
        csSegment.applyTo(segmentLayout);
    }

    /**
     * Slides the rotate selection background to the touch (0) or tilt (51 dp) slot, with the same
     * animation as the camera segment.
     */
    public void resetRotateSegment() {
        // get ConstraintLayout view of segment
        ConstraintLayout segmentLayout = findViewById(R.id.layout_segment_rotate);
        ConstraintSet csSegment = new ConstraintSet();
        csSegment.clone(segmentLayout);

        // animation
        TransitionManager.beginDelayedTransition(segmentLayout);
        csSegment.clear(R.id.rotate_select_bg);
        csSegment.constrainWidth(R.id.rotate_select_bg, EEUtil.dip2px(this, 50));
        csSegment.constrainHeight(R.id.rotate_select_bg, EEUtil.dip2px(this, 30));
        csSegment.connect(R.id.rotate_select_bg, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        csSegment.connect(R.id.rotate_select_bg, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, EEUtil.dip2px(this, 51 * rotate));
        csSegment.applyTo(segmentLayout);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // While locked, sensor events change neither the filtered readings nor the angle.
        if (isLockScreen) return;

        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            final float alpha = 0.97f;

            // Each reading moves the filtered value 3% toward the new sample; from zero, a single
            // sample of 9.81 gives about 0.29, so it takes many events to settle.
            gravity[0] = alpha * gravity[0] + (1 - alpha) * sensorEvent.values[0];
            gravity[1] = alpha * gravity[1] + (1 - alpha) * sensorEvent.values[1];
            gravity[2] = alpha * gravity[2] + (1 - alpha) * sensorEvent.values[2];
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            final float alpha = 0.97f;

            geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * sensorEvent.values[0];
            geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * sensorEvent.values[1];
            geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * sensorEvent.values[2];
        } else return;

        if (gravity != null && geomagnetic != null) {
            if (SensorManager.getRotationMatrix(rotationMatrix,
                    null, gravity, geomagnetic)) {
                // orientation[1] is the pitch in radians; the line below turns it into negated
                // degrees.
                SensorManager.getOrientation(rotationMatrix, orientation);

                float angle = (float)(0 - (orientation[1] * 180 / Math.PI) % 360);
                // Only every 18th valid event redraws, counting from the first (count 0).
                if (displayCount % 18 == 0) {
                    resetProtractorWithAngle(angle);
                }
                displayCount += 1;
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false while locked leaves the touch unhandled, so the angle stays as it is.
        if (isLockScreen) return false;

        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Angle from the bottom centre of the view to the touch point, in degrees. Example: a
        // 1000x500 view touched at (750, 250) gives atan2(250, 250) = 45°; at (250, 250) it gives
        // 135°.
        double angle = Math.atan2(view.getHeight() - y, x - (view.getWidth() / 2.0f)) / Math.PI * 180;
        resetProtractorWithAngle(angle);
        return true;
    }


    /**
     * The camera and the tilt sensors are let go with the screen, so the next screen, for example
     * after a rotation, can open the camera again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (camera != null) camera.release();
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public boolean getIsRootViewController() {
        return true;
    }
}
