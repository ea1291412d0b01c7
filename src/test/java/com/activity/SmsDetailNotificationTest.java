/*
 * Robolectric tests for SmsDetailNotification, opened the way the reminder notification opens it:
 * on category 1's six messages, starting at the first. They check stepping and its stops, copy and
 * share of the shown text, and jumping through the counter's grid dialog. They also check that the
 * favourite star is stored and shown per message. The last test checks that the message text has
 * enough contrast against what is drawn behind it.
 */
package com.activity;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.database.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsDetailNotificationTest {
    SmsDetailNotification activity;
    DatabaseHandler database;
    TextView counter, text;

    /**
     * Runs before each test, so every test starts from a fresh activity at 1/6 over TestSupport's
     * database.
     */
    @Before
    public void open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = TestSupport.database(context);
        // The extras match the intent SampleAlarmReceiver puts into its PendingIntent.
        Intent intent = new Intent(context, SmsDetailNotification.class)
                .putParcelableArrayListExtra("sentitynew", database.getSmsMessage(1))
                .putExtra("pos", 0).putExtra("positiontable", 1);
        activity = Robolectric.buildActivity(SmsDetailNotification.class, intent).setup().get();
        counter = activity.findViewById(R.id.txt_counter);
        text = activity.findViewById(R.id.txt_story_detail);
    }

    @Test
    public void stepsCopiesSharesAndJumps() {
        assertEquals("1/6", counter.getText().toString());
        // Previous on the first message leaves the counter at 1/6.
        activity.findViewById(R.id.imgbutto_prev).performClick();
        assertEquals("1/6", counter.getText().toString());
        activity.findViewById(R.id.imgbutt_next).performClick();
        assertEquals("2/6", counter.getText().toString());

        activity.findViewById(R.id.imgbtn_st_copy).performClick();
        assertEquals(text.getText().toString(), TestSupport.clipboardText(activity));
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.imgbtn_st_share).performClick();
        // Share goes through a chooser. The wrapped intent's text only has to begin with the
        // message, so trailing extra text is allowed.
        Intent share = TestSupport.unwrapChooser(shadowOf(activity).getNextStartedActivity());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(text.getText().toString()));

        // Tapping the counter opens the grid dialog, whose cell 5 is the sixth message. idle()
        // lets queued main-thread work finish before the counter is read.
        counter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridalldialog);
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.layoutgridcountcover).performClick();
        idle();
        assertEquals("6/6", counter.getText().toString());
        // Next on the last message leaves 6/6.
        activity.findViewById(R.id.imgbutt_next).performClick();
        assertEquals("6/6", counter.getText().toString());
    }

    /**
     * Returns the drawable resource the star button was last given, read through Robolectric's
     * shadow.
     */
    private int starResource() {
        return shadowOf(((ImageButton) activity.findViewById(R.id.imgbtn_st_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteToggleIsStoredAndEachShownMessageHasItsStar() {
        activity.findViewById(R.id.imgbutt_next).performClick();
        // The star is toggled on the second message, whose id is 2.
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        assertEquals("2", database.getFavouriteMessage(1).get(0).getId());
        // Moving to message 3 shows the empty star and going back to 2 shows the pressed one, so
        // the star follows each shown message.
        activity.findViewById(R.id.imgbutt_next).performClick();
        assertEquals(R.drawable.star, starResource());
        activity.findViewById(R.id.imgbutto_prev).performClick();
        assertEquals(R.drawable.star_pressed, starResource());
        counter.performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridalldialog);
        // Jumps through the grid must refresh the star too: cell 0 is not a favourite, and cell 1
        // is.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.layoutgridcountcover).performClick();
        assertEquals(R.drawable.star, starResource());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.layoutgridcountcover).performClick();
        assertEquals(R.drawable.star_pressed, starResource());

        // A second tap on message 2 clears it, leaving category 1 with no favourites.
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        assertTrue(database.getFavouriteMessage(1).isEmpty());
    }

    /** WCAG relative luminance of an opaque colour. */
    private static double luminance(int color) {
        // Each channel is scaled to 0..1 and linearised before weighting. White gives 0.2126 +
        // 0.7152 + 0.0722 = 1, and black gives 0.
        double[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            double c = channels[i] / 255;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messageTextStandsOutFromWhatIsDrawnBehindIt() {
        idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // a pixel of the text view's padding shows what lies behind the message
        double behind = luminance(drawn.getPixel(at[0] + 2, at[1] + 2));
        double letters = luminance(text.getCurrentTextColor());
        // This is the WCAG contrast ratio: white on black gives (1 + 0.05) / (0 + 0.05) = 21, and
        // equal colours give 1. The test asks for at least 3, the WCAG level for large text.
        double contrast = (Math.max(behind, letters) + 0.05) / (Math.min(behind, letters) + 0.05);
        assertTrue("contrast " + contrast, contrast >= 3);
    }
}
