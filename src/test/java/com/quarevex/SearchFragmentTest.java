/*
 * Tests the search screen, which opens a dialog with a category spinner, a text field and a search
 * button. Results arrive through the main looper. ask() only submits the search, and search() also
 * runs the looper, so tests can act while a result is still pending. The tests check an empty
 * query, matches opening the detail, a miss after earlier matches, a second search over shown
 * rows, and a search that finishes after the fragment is removed.
 */
package com.quarevex;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.activity.SmsDetail;
import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * The activity is created anew for each test in openSearch.
     */
    MainActivity activity;

    @Before
    public void openSearch() {
        activity = TestSupport.startMain();
        // Drawer entry 4 shows the search screen, and with it the search dialog that ask() picks
        // up as the latest dialog.
        TestSupport.clickDrawerItem(activity, 4);
    }

    /** Searches from the open dialog; the result waits in the looper. */
    private Dialog ask(int category, String text) {
        // Always the most recently shown dialog, so a fresh one must be opened before each later
        // search.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnermaindialog)).setSelection(category);
        ((EditText) dialog.findViewById(R.id.ed_searchedit)).setText(text);
        dialog.findViewById(R.id.btnsearchdialog).performClick();
        return dialog;
    }

    /**
     * Runs the looper after submitting, so the results or the refusal are in place when this
     * returns.
     */
    private Dialog search(int category, String text) {
        Dialog dialog = ask(category, text);
        idle();
        return dialog;
    }

    @Test
    public void emptyTextIsRefusedAndSearchesNothing() {
        Dialog dialog = search(0, "");
        // An empty query only raises a toast; the dialog stays open and the list gets no adapter.
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(((ListView) activity.findViewById(R.id.listview_search)).getAdapter());
    }

    @Test
    public void matchesOfTheChosenCategoryAreListedAndOpenTheDetail() {
        // Category index 7 gives 4 matches, and opening the first sends 8 as positiontable.
        Dialog dialog = search(7, "LOVE");
        assertFalse(dialog.isShowing());
        ListView list = activity.findViewById(R.id.listview_search);
        assertEquals(4, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_11_rowitemlayout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("positiontable", 0));
    }

    @Test
    public void noMatchAfterMatchesClearsTheRowsAndTheTextReopensTheDialog() {
        search(0, "love");
        ListView list = activity.findViewById(R.id.listview_search);
        assertEquals(2, list.getAdapter().getCount());

        // This menu item brings up a new search dialog over the shown matches.
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        Dialog again = search(0, "no such words");
        // The clock is moved on a further 100 ms so that delayed steps of the no-match path run
        // before the checks.
        TestSupport.idleFor(100);
        assertNull(list.getAdapter());
        View notFound = activity.findViewById(R.id.searchnofound);
        assertEquals(View.VISIBLE, notFound.getVisibility());

        notFound.performClick();
        // Tapping the not-found text must open a new dialog, not show the old one again.
        assertNotSame(again, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewSearchOverShownMatchesKeepsTheListInStepWithItsRows() {
        search(0, "love");
        ListView list = activity.findViewById(R.id.listview_search);
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        ask(7, "LOVE");
        // While the new search is still pending, the list's count must match its adapter's count,
        // so it never shows rows the adapter no longer holds.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        idle();
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void aSearchEndingAfterTheScreenIsLeftIsDropped() {
        androidx.fragment.app.FragmentManager fragments = activity.getSupportFragmentManager();
        SearchFragment fragment = (SearchFragment) fragments.findFragmentById(R.id.frame_container);
        ask(7, "LOVE");
        // The fragment is removed while its search is still queued. The finished search must then
        // close its progress dialog and put nothing back on screen.
        fragments.beginTransaction().remove(fragment).commitNow();
        idle();
        assertFalse(fragment.progress_dialog.isShowing());
        assertNull(activity.findViewById(R.id.listview_search));
    }
}
