/*
 * Robolectric tests for SmsDetail opened on category 1's six messages at a chosen position. They
 * cover the counter and text shown, and stepping by buttons and by swipes with stops at both ends.
 * They also cover copy and share, the favourite star and its storage, and the grid dialog. The
 * rest check the more popup with its font dialogs and the stored text colour.
 */
package com.activity;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SmsDetailTest {
    SmsDetail activity;
    TextView counter, text;

    /**
     * Builds a fresh SmsDetail on each call and reassigns the fields, so a test that calls it
     * twice checks the second activity.
     */
    private void open(int pos) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ShowDataEntity> messages = TestSupport.database(context).getSmsMessage(1);
        Intent intent = new Intent(context, SmsDetail.class).putParcelableArrayListExtra("sentitynew", messages)
                .putExtra("pos", pos).putExtra("positiontable", 1);
        activity = Robolectric.buildActivity(SmsDetail.class, intent).setup().get();
        counter = activity.findViewById(R.id.txt_counter);
        text = activity.findViewById(R.id.txt_story_detail);
    }

    @Test
    public void showsTheCounterAndTheTextWithoutTheMarker() throws Exception {
        open(1);
        // pos 1 shows as 2/6 because the counter is one-based over the six messages. The expected
        // text keeps its trailing space.
        assertEquals("2/6", counter.getText().toString());
        assertEquals("Every love song I hear is suddenly about you. ", text.getText().toString());
        // No type extra is sent here, and the star stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgbtn_st_fav).getVisibility());
    }

    @Test
    public void previousAndNextStopAtBothEnds() throws Exception {
        open(0);
        activity.findViewById(R.id.imgbutto_prev).performClick();
        assertEquals("1/6", counter.getText().toString());
        // Seven taps from 1/6 are two more than reaching 6/6 needs, so the last taps check the
        // upper stop.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.imgbutt_next).performClick();
        }
        assertEquals("6/6", counter.getText().toString());
        assertEquals("I love you more than coffee, and that is saying a lot.", text.getText().toString());
        activity.findViewById(R.id.imgbutto_prev).performClick();
        assertEquals("5/6", counter.getText().toString());
    }

    /**
     * Sends a synthetic horizontal fling straight to a gesture detector bound to the activity,
     * with a velocity ten times the distance. For example, 400 to 100 moves left at -3000.
     */
    private void fling(float fromX, float toX) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 100, 0);
        activity.new MyGestureDetector().onFling(down, up, (toX - fromX) * 10, 0);
    }

    @Test
    public void swipesStepLikeTheButtonsAndStopAtBothEnds() throws Exception {
        // Starting at 5/6, one leftward fling advances to 6/6 and a second leaves it there.
        open(4);
        fling(400, 100);
        assertEquals("6/6", counter.getText().toString());
        fling(400, 100);
        assertEquals("6/6", counter.getText().toString());
        // Rightward flings step back; seven from 6/6 are more than the five needed, and the
        // counter stops at 1/6.
        for (int i = 0; i < 7; i++) {
            fling(100, 400);
        }
        assertEquals("1/6", counter.getText().toString());
        // A 30 px move with velocity 300 leaves the counter unchanged.
        fling(100, 130);
        assertEquals("1/6", counter.getText().toString());
    }

    @Test
    public void copyAndShareTakeTheShownText() throws Exception {
        open(1);
        activity.findViewById(R.id.imgbtn_st_copy).performClick();
        assertEquals("Every love song I hear is suddenly about you. ",
                TestSupport.clipboardText(activity));
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.imgbtn_st_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share opens a chooser whose wrapped intent carries exactly the shown text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Every love song I hear is suddenly about you. ",
                TestSupport.unwrapChooser(share).getStringExtra(Intent.EXTRA_TEXT));
    }

    private int starResource() {
        return shadowOf(((ImageButton) activity.findViewById(R.id.imgbtn_st_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteStarTogglesAndIsStored() throws Exception {
        open(2);
        // A second handle on the same database checks what the star click stored.
        DatabaseHandler database = TestSupport.database(activity);
        assertEquals(R.drawable.star, starResource());
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        assertEquals(R.drawable.star_pressed, starResource());
        ArrayList<ShowDataEntity> favourites = database.getFavouriteMessage(1);
        assertEquals(1, favourites.size());
        // pos 2 is the third message, whose id is 3.
        assertEquals("3", favourites.get(0).getId());
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        assertEquals(R.drawable.star, starResource());
        assertTrue(database.getFavouriteMessage(1).isEmpty());
    }

    @Test
    public void gridDialogJumpsToTheTappedMessageAndShowsItsStar() throws Exception {
        open(0);
        // Only message 1 is starred, so the star checked after the jump belongs to message 5 and
        // must be empty.
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        activity.findViewById(R.id.imgexploresss).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridalldialog);
        assertEquals(6, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(4, null, grid);
        // Cells are labelled one-based, so cell 4 reads 5.
        assertEquals("5", ((TextView) cell.findViewById(R.id.griditemtext)).getText().toString());
        cell.findViewById(R.id.layoutgridcountcover).performClick();
        // A tap on a cell dismisses the dialog as well as jumping.
        assertFalse(dialog.isShowing());
        assertEquals("5/6", counter.getText().toString());
        assertEquals("You make my heart smile in ways nobody else can.", text.getText().toString());
        assertEquals(R.drawable.star, starResource());
    }

    @Test
    public void morePopupOffersRateShareFontStyleAndFontSize() throws Exception {
        open(0);
        activity.findViewById(R.id.txtmoree).performClick();
        assertTrue(activity.pwMyPopWindow_second.isShowing());
        View popup = activity.pwMyPopWindow_second.getContentView();
        // Rate us dismisses the popup and opens a VIEW intent. The popup's content view is still
        // clicked afterwards for share and the font dialogs.
        popup.findViewById(R.id.txtmorerateus).performClick();
        assertFalse(activity.pwMyPopWindow_second.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        popup.findViewById(R.id.txtmoreshare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        popup.findViewById(R.id.txtmorefontstyle).performClick();
        AlertDialog style = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Font Style", shadowOf(style).getTitle().toString());
        // Choice 7 maps to Typeface.SERIF in SettingPrefrenceValue.
        TestSupport.choose(7);
        assertEquals(android.graphics.Typeface.SERIF, text.getTypeface());
        popup.findViewById(R.id.txtmorefontsize).performClick();
        TestSupport.choose(1);
        // Text size is stored in pixels; dividing by scaledDensity gives 12 sp for the second size
        // choice.
        assertEquals(12, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void textTakesTheStoredColourOrTheDefault() throws Exception {
        open(0);
        // Without a stored text colour, the text uses colorPrimary1.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary1), text.getCurrentTextColor());
        activity.getSharedPreferences("colors", 0).edit().putInt("text", Color.BLUE).commit();
        // The colour is read when the activity is created, so the test opens a new one after
        // storing blue.
        open(0);
        assertEquals(Color.BLUE, text.getCurrentTextColor());
    }
}
