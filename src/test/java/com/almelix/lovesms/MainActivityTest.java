package com.almelix.lovesms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsCategoriesWithTheirCounts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Categories", activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.catlist);
        assertEquals(11, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Love Messages", ((TextView) row.findViewById(R.id.textVsecitemnew)).getText().toString());
        assertEquals("6", ((TextView) row.findViewById(R.id.txtcountcat)).getText().toString());
    }
}
