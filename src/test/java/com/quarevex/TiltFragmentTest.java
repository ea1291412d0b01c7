/*
 * Drives the tilt screen with fake accelerometer events. It registers a shadow accelerometer,
 * shows a fresh TiltFragment and sends readings that tilt the phone forwards or sideways. The
 * tests check that only a sideways tilt shows a message, that the listener follows pause and
 * resume, and that the buttons act on the shown message. They also check that the star icon
 * matches each drawn message and that repeated tilts reach all 11 categories.
 */
package com.quarevex;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class TiltFragmentTest {
    /**
     * The controller is kept so the tests can pause and resume the activity.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    TiltFragment fragment;
    SensorManager sensors;
    /**
     * A shadow accelerometer; it is added to the sensor manager before the fragment is shown, so
     * the fragment has a sensor to register with.
     */
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    TextView text;

    @Before
    public void show() {
        // This runs before the activity is built so it covers the work the activity starts during
        // setup.
        TestSupport.inlineAsyncTasks();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        fragment = new TiltFragment();
        // The fragment is created here, not found later, so tests can check its listener
        // registration and read its pos and listentity directly.
        activity.gotoFragment(fragment);
        idle();
        text = activity.findViewById(R.id.random_txt_story_detail);
    }

    private void tilt(float x, float y) {
        // The event has accuracy 0, timestamp 0 and gravity on z. Only x and y vary: (1, 8) is a
        // forward tilt and (±8, 1) a sideways one.
        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, 0, 0, new float[] {x, y, 9.8f}));
    }

    @Test
    public void onlyASidewaysTiltShowsAMessageAndOnlyWhileTheScreenIsResumed() {
        assertTrue(shadowOf(sensors).hasListener(fragment, accelerometer));
        tilt(1f, 8f);
        // A forward tilt with x at 1 leaves the text empty, while x at -8 shows a message, so the
        // sideways reading is what triggers it.
        assertEquals("", text.getText().toString());
        tilt(-8f, 1f);
        assertTrue(text.getText().length() > 0);

        controller.pause();
        // Pausing must unregister the listener, and resuming must register it again.
        assertFalse(shadowOf(sensors).hasListener(fragment, accelerometer));
        controller.resume();
        assertTrue(shadowOf(sensors).hasListener(fragment, accelerometer));
    }

    @Test
    public void buttonsBeforeAnyTiltDoNothing() throws Exception {
        activity.findViewById(R.id.random_imgbtn_st_copy).performClick();
        activity.findViewById(R.id.random_imgbtn_st_share).performClick();
        activity.findViewById(R.id.random_imgbtn_st_fav).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void copyShareAndStarActOnTheTiltedMessage() throws Exception {
        tilt(8f, 1f);
        String shown = text.getText().toString();
        activity.findViewById(R.id.random_imgbtn_st_copy).performClick();
        assertEquals(shown, TestSupport.clipboardText(activity));
        activity.findViewById(R.id.random_imgbtn_st_share).performClick();
        Intent share = TestSupport.unwrapChooser(shadowOf(activity).getNextStartedActivity());
        // The shared text only has to start with the shown message, so extra text may follow it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(shown));

        activity.findViewById(R.id.random_imgbtn_st_fav).performClick();
        DatabaseHandler database = TestSupport.database(activity);
        // pos holds the category of the message the tilt drew, so its favourites hold the starred
        // row.
        ShowDataEntity favourite = database.getFavouriteMessage(fragment.pos).get(0);
        // The stored description matches the shown text once the "sms4smile" marker is removed.
        assertEquals(shown, favourite.getDescription().replace("sms4smile", ""));
    }

    @Test
    public void tiltsDrawEveryCategoryAndShowTheStarOfTheirMessage() {
        tilt(8f, 1f);
        // One message is starred first, so later draws can meet a starred message as well as
        // unstarred ones.
        activity.findViewById(R.id.random_imgbtn_st_fav).performClick();
        ImageButton star = activity.findViewById(R.id.random_imgbtn_st_fav);
        Set<Integer> categories = new TreeSet<>();
        int unstarred = 0;
        // 300 sideways tilts must reach all 11 categories. For each draw, the star image must
        // match the message's favourite flag, where "1" means starred.
        for (int i = 0; i < 300; i++) {
            tilt(8f, 1f);
            categories.add(fragment.pos);
            boolean favourite = fragment.listentity.get(0).getFavourite().equals("1");
            unstarred += favourite ? 0 : 1;
            assertEquals(favourite ? R.drawable.star_pressed : R.drawable.star,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        // The TreeSet sorts the categories, so the string check needs every number from 1 to 11
        // exactly once.
        assertTrue(unstarred > 0);
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]", categories.toString());
    }
}
