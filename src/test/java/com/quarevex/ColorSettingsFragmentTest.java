/*
 * Checks the colour settings screen end to end: it sets a colour on the picker, presses each of
 * the three buttons and reads the stored values back from the "colors" preferences. Between the
 * button presses it opens a message detail to check that the stored text colour reaches the story
 * text.
 */
package com.quarevex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

import com.activity.SmsDetail;
import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorSettingsFragmentTest {

    @Test
    public void buttonsStoreThePickedColoursAndTheDetailUsesTheTextColour() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // Drawer entry 6 is the one that shows the screen holding the picker and the three colour
        // buttons.
        TestSupport.clickDrawerItem(activity, 6);
        ColorPicker picker = activity.findViewById(R.id.picker);
        picker.setColor(Color.GREEN);
        // The expected value is read back from the picker, not taken as Color.GREEN, so every
        // later check compares against what the picker actually reports.
        int picked = picker.getColor();
        SharedPreferences colors = activity.getSharedPreferences("colors", 0);

        activity.findViewById(R.id.btnchangecolor).performClick();
        assertEquals(picked, colors.getInt("text", 0));
        // The detail screen is started the way the app starts it, with category 1's messages as
        // the parcelable list, so it applies whatever text colour is stored.
        Intent intent = new Intent(activity, SmsDetail.class)
                .putParcelableArrayListExtra("sentitynew", TestSupport.database(activity).getSmsMessage(1));
        SmsDetail detail = Robolectric.buildActivity(SmsDetail.class, intent).setup().get();
        assertEquals(picked, ((TextView) detail.findViewById(R.id.txt_story_detail)).getCurrentTextColor());

        picker.setColor(Color.BLUE);
        activity.findViewById(R.id.btnchangecolorback).performClick();
        assertEquals(picker.getColor(), colors.getInt("background", 0));
        // Saving the background colour must leave the stored text colour untouched.
        assertEquals(picked, colors.getInt("text", 0));

        activity.findViewById(R.id.btnchangecolor_default).performClick();
        // The fallback here is -1 rather than 0, so the check only passes if the default button
        // really stored 0 under "text".
        assertEquals(0, colors.getInt("text", -1));
    }
}
