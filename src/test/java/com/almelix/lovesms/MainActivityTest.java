/*
 * Drives the launched main screen through Robolectric. Each test starts from
 * TestSupport.startMain, which runs background tasks inline and idles the main looper, so the
 * category list has loaded before any assertion. Drawer taps go through
 * TestSupport.clickDrawerItem by adapter position. The tests then read the toolbar title, the
 * fragment in the frame container, or the next started intent from the activity's shadow. Started
 * intents queue up, so each getNextStartedActivity call must come after the click that produced
 * it.
 */
package com.almelix.lovesms;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.quarevex.CategoriesFragment;
import com.quarevex.ColorSettingsFragment;
import com.quarevex.FavouriteFragment;
import com.quarevex.RandomFragment;
import com.quarevex.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        // startMain also overrides the AsyncTask executor, so the categories are already filled in
        // when this returns.
        activity = TestSupport.startMain();
    }

    @Test
    public void startShowsCategoriesWithTheirCounts() {
        assertEquals("Categories", activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.catlist);
        // The bundled database gives eleven categories, one adapter row each.
        assertEquals(11, list.getAdapter().getCount());
        // A positive height and child count show that a real layout pass ran, not just that the
        // adapter holds data.
        assertTrue("the list is laid out with rows on screen", list.getHeight() > 0 && list.getChildCount() > 0);
        // getView with a null convertView inflates a fresh row, so the row need not be on screen;
        // position 10 is the last of the eleven.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Love Messages", ((TextView) row.findViewById(R.id.textVsecitemnew)).getText().toString());
        // The count column is set as text, so it is compared as a string.
        assertEquals("6", ((TextView) row.findViewById(R.id.txtcountcat)).getText().toString());
        View last = list.getAdapter().getView(10, null, list);
        assertEquals("Sad Messages", ((TextView) last.findViewById(R.id.textVsecitemnew)).getText().toString());
        assertEquals("4", ((TextView) last.findViewById(R.id.txtcountcat)).getText().toString());
    }

    private void clickDrawerItem(int position) {
        TestSupport.clickDrawerItem(activity, position);
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void drawerItemsSwapTheFragmentAndTitle() {
        // Each row holds the drawer position, the expected title and the expected fragment class.
        // Categories comes last, so the loop also checks the return to the start screen.
        Object[][] screens = {{2, "Favourites", FavouriteFragment.class}, {3, "Random Messages", RandomFragment.class},
                {4, "Search Messages", SearchFragment.class}, {6, "Color Settings", ColorSettingsFragment.class},
                {1, "Categories", CategoriesFragment.class}};
        for (Object[] screen : screens) {
            // The cast is needed because the table is typed Object[][].
            clickDrawerItem((Integer) screen[0]);
            assertEquals(screen[1], activity.getSupportActionBar().getTitle());
            // This compares exact classes, so a subclass shown in the frame would not pass.
            assertEquals(screen[2], shownFragment().getClass());
        }
    }

    @Test
    public void drawerLinksOpenStoreShareAndFeedback() {
        // Position 5 starts a VIEW intent for the developer's store page rather than swapping a
        // fragment.
        clickDrawerItem(5);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("developer?id="));
        clickDrawerItem(7);
        assertEquals("https://play.google.com/store/apps/details?id=com.almelix.lovesms",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Position 8 shares through a chooser whose inner intent carries the app's text.
        clickDrawerItem(8);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(TestSupport.unwrapChooser(share).getStringExtra(Intent.EXTRA_TEXT).contains("Love Messages app"));
        clickDrawerItem(9);
        // The feedback item also wraps its mail intent in a chooser, so it is unwrapped before the
        // type and recipient are read.
        Intent mail = TestSupport.unwrapChooser(shadowOf(activity).getNextStartedActivity());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("example.apps@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Link items only start other activities, so the shown screen and its title stay on
        // Categories.
        assertEquals("Categories", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.material_drawer_layout);
        // Passing false opens the drawer without animation, so it counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press should only start closing it.
        activity.onBackPressed();
        // Robolectric draws nothing, so the drawer's closing slide is stepped here as drawing would.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty frames of 16 ms give 960 ms, enough for the slide to settle.
            TestSupport.idleFor(16);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press was spent on the drawer, so the activity keeps running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // With the drawer closed, back reaches the default handling and finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
