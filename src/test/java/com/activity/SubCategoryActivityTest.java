/*
 * Robolectric tests for the category list screens. They cover SubCategoryActivity with filtering,
 * the SmsDetail launch and the home button, and SubCategoryNewYearActivity for both of its types.
 * Rows are tapped through openDetailFromRow, which returns the intent that a row's click starts.
 */
package com.activity;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.entity.ShowDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {

    /**
     * Applied before each test, ahead of the activity setup that loads the list.
     */
    @Before
    public void inline() {
        TestSupport.inlineAsyncTasks();
    }

    /**
     * Builds the row at position from the list's adapter, clicks its cover layout and returns the
     * intent the activity then started.
     */
    static Intent openDetailFromRow(android.app.Activity activity, ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.layout_11_rowitemlayout).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheCategoryFiltersItAndOpensTheDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("position", 1).putExtra("name", "Love Messages");
        SubCategoryActivity activity = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        idle();
        ListView list = activity.findViewById(R.id.listsubcatbjhb);
        assertEquals(6, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.edttxt_conslayout)).setText("LOVE");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("I love you more than coffee, and that is saying a lot.",
                ((ShowDataEntity) list.getAdapter().getItem(1)).getDescription());

        // The detail receives the filtered list of two and the filtered position 1, not the row's
        // place in the full category.
        Intent detail = openDetailFromRow(activity, list, 1);
        assertEquals(SmsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pos", -1));
        assertEquals(1, detail.getIntExtra("positiontable", -1));
        // SubCategoryActivity passes type 0 to the detail.
        assertEquals(0, detail.getIntExtra("type", -1));
        ArrayList<ShowDataEntity> sent = detail.getParcelableArrayListExtra("sentitynew");
        assertEquals(2, sent.size());

        // The action bar's home item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newYearAndPopularListTheirArraysAndTheDetailHidesTheStar() {
        String[][] arrays = {RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.newyearlist),
                RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.popular_sms)};
        String[] titles = {"New Year Love Sms", "Popular Love Sms Messages"};
        // Type 0 lists newyearlist under New Year Love Sms, and type 1 lists popular_sms under
        // Popular Love Sms Messages.
        for (int type = 0; type < 2; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryNewYearActivity.class)
                    .putExtra("type", type);
            SubCategoryNewYearActivity activity = Robolectric.buildActivity(SubCategoryNewYearActivity.class, intent)
                    .setup().get();
            idle();
            assertEquals(titles[type], activity.getSupportActionBar().getTitle());
            ListView list = activity.findViewById(R.id.listsubcatbjhb);
            assertEquals(arrays[type].length, list.getAdapter().getCount());
            assertEquals(arrays[type][0], ((ShowDataEntity) list.getAdapter().getItem(0)).getDescription());

            Intent detail = openDetailFromRow(activity, list, 0);
            // Started from a new-year or popular row, SmsDetail hides the favourite star.
            SmsDetail sms = Robolectric.buildActivity(SmsDetail.class, detail).setup().get();
            assertEquals(View.GONE, sms.findViewById(R.id.imgbtn_st_fav).getVisibility());
        }
    }
}
