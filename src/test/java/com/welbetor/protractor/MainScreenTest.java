/*
 * Checks the protractor's main screen. Touches and typed angles set the needle and both labels,
 * the lock freezes the reading, tilt mode follows the accelerometer and magnetic sensors, the
 * camera segment follows the permission result, a screenshot goes to MediaStore, and
 * stringForAngle formats degrees. Each test launches the app anew in launch() and keeps the draw
 * view, both labels and the sensor manager for the helpers. Sensor readings are sent through the
 * shadow sensor manager, touches through Launcher.touch, and typed values through the latest
 * dialog.
 */
package com.welbetor.protractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.protractor.shared.EEUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private DrawView drawView;
    private TextView labelAngle, labelAngle2;
    private SensorManager sensorManager;

    @Before
    public void launch() throws Exception {
        activity = Launcher.launch();
        drawView = activity.findViewById(R.id.draw_view);
        labelAngle = activity.findViewById(R.id.label_angle);
        labelAngle2 = activity.findViewById(R.id.label_angle2);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * By the asserts, the first label shows 180 minus the needle angle and the second the angle
     * itself. A 45° needle gives "135° 45°".
     */
    private String labels() {
        return labelAngle.getText() + " " + labelAngle2.getText();
    }

    private void touchAt(float x, float y) {
        Launcher.touch(drawView, x, y);
    }

    /**
     * This point lies w/2 right of and w/2 above the bottom centre, so dx equals dy and the needle
     * reads 45°. A touch at the top centre reading 90° agrees with a pivot at that bottom centre.
     */
    private void touchAt45() {
        touchAt(drawView.getWidth(), drawView.getHeight() - drawView.getWidth() / 2f);
    }

    /**
     * An empty field stands for none. The dialog must close whether OK or cancel is pressed.
     */
    private void enterAngle(String degree, String minute, String second, int button) {
        activity.findViewById(R.id.edit_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.degree_edittext)).setText(degree);
        ((EditText) dialog.findViewById(R.id.minute_edittext)).setText(minute);
        ((EditText) dialog.findViewById(R.id.second_edittext)).setText(second);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    private ShadowSensorManager sensors() {
        return shadowOf(sensorManager);
    }

    /** A steady reading of a phone pitched up by the given degrees. */
    private void tilt(double pitchDegrees, int readings) {
        // Gravity is split as g·sin(pitch) on y and g·cos(pitch) on z. For 30° that gives y =
        // 4.905 and z = 8.496, while the magnetic reading never changes, so only the pitch moves.
        // Repeating the readings lets the filtered value settle.
        double r = Math.toRadians(pitchDegrees);
        for (int i = 0; i < readings; i++) {
            sensorEvent(Sensor.TYPE_ACCELEROMETER, 0, (float) (9.81 * Math.sin(r)), (float) (9.81 * Math.cos(r)));
            sensorEvent(Sensor.TYPE_MAGNETIC_FIELD, 0, 20, -40);
        }
    }

    private void sensorEvent(int type, float... values) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    private void addSensors() {
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /**
     * Reads the colour of the PorterDuff filter on an image view. The camera test uses it to see
     * whether the controls are white or the primary colour.
     */
    private int tint(int id) {
        return ((PorterDuffColorFilter) ((ImageView) activity.findViewById(id)).getColorFilter()).getColor();
    }

    /**
     * The start margin of the selection background shows the chosen segment: 0 for off and 51dp
     * for on, by the asserts.
     */
    private int cameraSegmentStart() {
        return ((ConstraintLayout.LayoutParams) activity.findViewById(R.id.camera_select_bg).getLayoutParams()).getMarginStart();
    }

    @Test
    public void touchSetsNeedleAndBothLabels() {
        // A touch at the top centre sets the needle straight up, 90°, so both labels read 90°.
        touchAt(drawView.getWidth() / 2f, 0);
        assertEquals(90.0, drawView.angle, 1e-9);
        assertEquals("90° 90°", labels());

        touchAt45();
        assertEquals(45.0, drawView.angle, 1e-9);
        assertEquals("135° 45°", labels());
    }

    @Test
    public void customAngleDialogShowsTypedAngle() {
        // 30°30' is 30.5°, so the other label shows 180 − 30.5 = 149.5, written as 149°30'.
        enterAngle("30", "30", "", R.id.ok);
        assertEquals("149°30' 30°30'", labels());

        // 120°15' is 120.25°, and 180 − 120.25 = 59.75 shows as 59°45'.
        enterAngle("120", "15", "", R.id.ok);
        assertEquals("59°45' 120°15'", labels());

        enterAngle("", "", "", R.id.ok);
        assertEquals(0.0, drawView.angle, 0);
        assertEquals("180° 0°", labels());

        touchAt45();
        // Cancel discards the typed 10 and keeps the 45° set by the earlier touch.
        enterAngle("10", "", "", R.id.cancel);
        assertEquals("135° 45°", labels());
    }

    @Test
    public void customAngleWrapsEachFieldAndFoldsAbove180() {
        // -30° wraps to 330°, 75' to 15', -15" to 45"; 330.2625° folds to 150.2625°.
        enterAngle("-30", "75", "-15", R.id.ok);
        assertEquals(150 + 15 / 60.0 + 45 / 3600.0, drawView.angle, 1e-9);

        // 370° wraps to 10°, -30' to 30', 90" to 30".
        enterAngle("370", "-30", "90", R.id.ok);
        assertEquals(10 + 30 / 60.0 + 30 / 3600.0, drawView.angle, 1e-9);

        // 360° stays 360 and folds to 180.
        enterAngle("360", "", "", R.id.ok);
        // Each fold here subtracts 180: 330.2625 gives 150.2625, 360 gives 180 and 200.5 gives
        // 20.5.
        assertEquals(180.0, drawView.angle, 0);
        assertEquals("0° 180°", labels());

        // 200.5° folds to 20.5°.
        enterAngle("200.5", "", "", R.id.ok);
        assertEquals(20.5, drawView.angle, 1e-9);

        // A lone point or sign counts as 0; a 21-digit number wraps at once, to 280°, then folds.
        enterAngle(".", "-", "-.", R.id.ok);
        assertEquals("180° 0°", labels());
        enterAngle("100000000000000000000", "", "", R.id.ok);
        // 280 − 180 = 100.
        assertEquals(100.0, drawView.angle, 0);
    }

    @Test
    public void lockFreezesReadingUntilUnlocked() {
        ImageView lockButton = activity.findViewById(R.id.lock_button);
        touchAt(drawView.getWidth() / 2f, 0);

        // Lock swaps the icon and sets drawView.lock. The touch that follows must leave the 90°
        // reading alone.
        lockButton.performClick();
        assertTrue(drawView.lock);
        assertEquals(R.drawable.icon_lock, shadowOf(lockButton.getDrawable()).getCreatedFromResId());
        touchAt45();
        assertEquals("90° 90°", labels());

        lockButton.performClick();
        assertFalse(drawView.lock);
        assertEquals(R.drawable.icon_lock_open, shadowOf(lockButton.getDrawable()).getCreatedFromResId());
        touchAt45();
        assertEquals("135° 45°", labels());

        // Locked in tilt mode, sensor readings change nothing either.
        addSensors();
        // rotate_select1 switches to tilt mode. Locking after it means the sensor readings must
        // also be ignored.
        activity.findViewById(R.id.rotate_select1).performClick();
        lockButton.performClick();
        tilt(30, 40);
        assertEquals("135° 45°", labels());
    }

    @Test
    public void tiltShowsPitchAndIgnoresTouch() {
        addSensors();
        activity.findViewById(R.id.rotate_select1).performClick();
        // Tilt mode registers the activity for both sensors and hides the edit button.
        assertTrue(sensors().hasListener(activity, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)));
        assertTrue(sensors().hasListener(activity, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.edit_button).getVisibility());

        tilt(30, 40);
        // The tolerance is 0.01 because the filtered pitch approaches the reading rather than
        // matching it exactly.
        assertEquals(30.0, drawView.angle, 0.01);
        assertEquals(activity.stringForAngle(drawView.angle), labelAngle2.getText().toString());
        tilt(-60, 400);
        assertEquals(-60.0, drawView.angle, 0.01);
        // A negative pitch keeps drawView.angle at −60, while the second label formats the negated
        // value, so it shows 60°.
        assertEquals(activity.stringForAngle(-drawView.angle), labelAngle2.getText().toString());

        String tilted = labels();
        touchAt45();
        // In tilt mode a touch changes neither label.
        assertEquals(tilted, labels());

        activity.findViewById(R.id.rotate_select0).performClick();
        // Returning to touch mode unregisters every listener the activity holds and shows the edit
        // button again.
        assertFalse(sensors().hasListener(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_button).getVisibility());
        touchAt45();
        assertEquals("135° 45°", labels());
    }

    @Test
    public void tiltRedrawsOnceIn18Readings() {
        addSensors();
        activity.findViewById(R.id.rotate_select1).performClick();
        // Enough readings for the filtered gravity to pass the free-fall check, then one
        // redraw in every 18 of the readings that follow, while the pitch keeps moving.
        int firstRedraw = -1, redraws = 0;
        // Each step alternates one accelerometer and one magnetic event while the pitch rises 0.2°
        // per step from 10°. The loop counts the steps where the shown angle changes and checks
        // that redraws fall 18 steps apart.
        double shown = drawView.angle;
        for (int i = 0; i < 200; i++) {
            double r = Math.toRadians(10 + i * 0.2);
            if (i % 2 == 0) {
                sensorEvent(Sensor.TYPE_ACCELEROMETER, 0, (float) (9.81 * Math.sin(r)), (float) (9.81 * Math.cos(r)));
            } else {
                sensorEvent(Sensor.TYPE_MAGNETIC_FIELD, 0, 20, -40);
            }
            if (drawView.angle != shown) {
                shown = drawView.angle;
                if (firstRedraw < 0) firstRedraw = i;
                assertEquals(0, (i - firstRedraw) % 18);
                redraws++;
            }
        }
        // Counting from the first redraw to step 199 inclusive, one redraw per 18 steps gives (199
        // − first)/18 + 1. If the first redraw is at step 19, that is 180/18 + 1 = 11.
        assertEquals((199 - firstRedraw) / 18 + 1, redraws);
    }

    @Test
    public void cameraSegmentFollowsThePermission() {
        // A phone without a camera: on, then off, leaves the preview hidden.
        activity.findViewById(R.id.camera_select1).performClick();
        activity.findViewById(R.id.camera_select0).performClick();
        // Without the camera feature, the on click never shows the preview, so it is still hidden
        // after the off click.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.surface_view).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        View preview = activity.findViewById(R.id.surface_view);

        // Denied: the segment goes back to off.
        activity.findViewById(R.id.camera_select1).performClick();
        // With the feature present, the on click asks for the camera permission alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Request code 1 carries the denial. The segment returns to the off position, cameraUse
        // stays false and the controls keep the primary colour.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.INVISIBLE, preview.getVisibility());
        assertEquals(0, cameraSegmentStart());
        assertFalse(drawView.cameraUse);
        assertEquals(activity.getColor(R.color.primary), tint(R.id.settings_button));

        // Granted: the preview runs and the controls turn white.
        activity.findViewById(R.id.camera_select0).performClick();
        activity.findViewById(R.id.camera_select1).performClick();
        // The permission is granted in the shadow application as well, so what the system reports
        // matches the granted result passed in below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The camera field is read by reflection so its shadow can report whether the preview runs
        // and whether the camera was released.
        ShadowCamera camera = Shadow.extract(ReflectionHelpers.<Camera>getField(activity, "camera"));
        assertTrue(camera.isPreviewing());
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(activity.getColor(R.color.white), tint(R.id.settings_button));
        assertEquals(Color.WHITE, labelAngle.getCurrentTextColor());
        assertEquals(EEUtil.dip2px(activity, 51), cameraSegmentStart());

        // Off: the preview stops.
        activity.findViewById(R.id.camera_select0).performClick();
        // Switching off must stop the same camera's preview, hide the surface and return the
        // controls to the primary colour.
        assertFalse(camera.isPreviewing());
        assertEquals(View.INVISIBLE, preview.getVisibility());
        assertEquals(activity.getColor(R.color.primary), tint(R.id.lock_button));
    }

    @Test
    public void cameraAndTiltAreLetGoWithTheScreen() throws Exception {
        // This test uses its own controller so it can drive the lifecycle through to destroy.
        ActivityController<MainActivity> controller = Launcher.controller();
        MainActivity main = controller.get();
        // The field is pointed at this activity's sensor service so that addSensors and sensors()
        // act on it.
        sensorManager = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        addSensors();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.camera_select1).performClick();
        main.findViewById(R.id.rotate_select1).performClick();
        ShadowCamera camera = Shadow.extract(ReflectionHelpers.<Camera>getField(main, "camera"));
        assertTrue(sensors().hasListener(main));

        // After pause, stop and destroy the camera must be released and no sensor listener left
        // registered.
        controller.pause().stop().destroy();
        assertTrue(camera.isReleased());
        assertFalse(sensors().hasListener(main));
    }

    @Test
    public void screenshotIsSavedToPicturesAndPreviewHides() throws Exception {
        // Launcher routes the next MediaStore insert into this stream, so the JPEG bytes can be
        // checked without a real media provider.
        ByteArrayOutputStream jpeg = Launcher.catchMediaStoreWrite(activity);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());

        activity.findViewById(R.id.screenshot_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screenshot_image_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screenshot_border).getVisibility());

        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The digits in the name change from run to run, so only the shape of the name is checked.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("screenshot_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("image/jpg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(jpeg.size() > 0);

        // The timer hands the hiding to the UI thread, where it waits for the main looper.
        Thread.sleep(3300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screenshot_image_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.screenshot_image_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.screenshot_border).getVisibility());
    }

    @Test
    public void stringForAngleDropsZerosAndWraps() {
        // 9.5 seconds shows as 9″, so seconds are not rounded up. 10.25 drops its zero seconds,
        // while 30.5 seconds keeps 0' because seconds follow it.
        assertEquals("10°15'9″", activity.stringForAngle(10 + 15 / 60.0 + 9.5 / 3600));
        assertEquals("10°15'", activity.stringForAngle(10.25));
        assertEquals("10°0'30″", activity.stringForAngle(10 + 30.5 / 3600));
        assertEquals("45°", activity.stringForAngle(45));
        // −90 wraps to 270, and 730.5 − 720 = 10.5 gives 10°30'. 360 itself stays 360 instead of
        // becoming 0.
        assertEquals("270°", activity.stringForAngle(-90));
        assertEquals("10°30'", activity.stringForAngle(730.5));
        assertEquals("360°", activity.stringForAngle(360));
    }
}
