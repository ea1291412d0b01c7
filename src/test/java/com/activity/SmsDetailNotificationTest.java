package com.activity;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsDetailNotificationTest {
    SmsDetailNotification activity;
    DatabaseHandler database;
    TextView counter, text;

    @Before
    public void open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = TestSupport.database(context);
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
        activity.findViewById(R.id.imgbutto_prev).performClick();
        assertEquals("1/6", counter.getText().toString());
        activity.findViewById(R.id.imgbutt_next).performClick();
        assertEquals("2/6", counter.getText().toString());

        activity.findViewById(R.id.imgbtn_st_copy).performClick();
        assertEquals(text.getText().toString(), TestSupport.clipboardText(activity));
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.imgbtn_st_share).performClick();
        Intent share = TestSupport.unwrapChooser(shadowOf(activity).getNextStartedActivity());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(text.getText().toString()));

        counter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridalldialog);
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.layoutgridcountcover).performClick();
        idle();
        assertEquals("6/6", counter.getText().toString());
        activity.findViewById(R.id.imgbutt_next).performClick();
        assertEquals("6/6", counter.getText().toString());
    }

    @Test
    public void favouriteToggleIsStored() {
        activity.findViewById(R.id.imgbutt_next).performClick();
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        assertEquals("2", database.getFavouriteMessage(1).get(0).getId());
        activity.findViewById(R.id.imgbtn_st_fav).performClick();
        assertTrue(database.getFavouriteMessage(1).isEmpty());
    }
}
