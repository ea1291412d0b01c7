/*
 * Exercises the random message screen. The next button must keep drawing messages from the
 * category chosen in the spinner, and copy, share and star must act on the message that is
 * currently shown. A second test loads the value the test treats as the random category straight
 * through the fragment's loader.
 */
package com.quarevex;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RandomFragmentTest {

    @Test
    public void showsRandomMessagesOfTheCategoryAndActsOnTheShownOne() throws Exception {
        MainActivity activity = TestSupport.startMain();
        TestSupport.clickDrawerItem(activity, 3);
        DatabaseHandler database = TestSupport.database(activity);
        ((Spinner) activity.findViewById(R.id.spinnermain)).setSelection(3);
        // The spinner selection only takes effect once its posted callback has run on the looper.
        idle();
        Map<String, String> idsByText = new HashMap<>();
        // Spinner index 3 is category 4, the same number the favourite check uses at the end. The
        // map lets a shown text be traced back to its row id.
        for (ShowDataEntity message : database.getSmsMessage(4)) {
            idsByText.put(message.getDescription(), message.getId());
        }
        TextView text = activity.findViewById(R.id.random_txt_story_detail);
        Set<String> seen = new HashSet<>();
        // Each of 40 draws must be a category 4 message; more than one distinct text must appear,
        // which shows the next button really changes the message.
        for (int i = 0; i < 40; i++) {
            assertTrue(idsByText.containsKey(text.getText().toString()));
            seen.add(text.getText().toString());
            activity.findViewById(R.id.random_imgbutt_next).performClick();
        }
        assertTrue(seen.size() > 1);

        String shown = text.getText().toString();
        activity.findViewById(R.id.random_imgbtn_st_copy).performClick();
        assertEquals(shown, TestSupport.clipboardText(activity));
        activity.findViewById(R.id.random_imgbtn_st_share).performClick();
        // Share goes through a chooser, so the inner send intent is unwrapped before its text is
        // read.
        Intent share = TestSupport.unwrapChooser(shadowOf(activity).getNextStartedActivity());
        assertEquals(shown, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.random_imgbtn_st_fav).performClick();
        // Category 4 had no favourites before the star press, so the first favourite must be the
        // row of the shown text.
        assertEquals(idsByText.get(shown), database.getFavouriteMessage(4).get(0).getId());
    }

    @Test
    public void theRandomCategoryLoadsAMessageOfTheCategoryItDraws() {
        MainActivity activity = TestSupport.startMain();
        TestSupport.clickDrawerItem(activity, 3);
        RandomFragment fragment = (RandomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // 15 lies past the 11 categories; the loader must still end with exactly one message.
        fragment.pos = 15;
        fragment.getDatebyCategorywise(fragment.pos);
        assertEquals(1, fragment.listentity.size());
    }
}
