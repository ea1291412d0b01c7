/*
 * Tests the Categories screen that MainActivity shows at launch. Its list survives a rebuilt view,
 * rows and shortcut texts start sub-category activities with the right extras, and toolbar menu
 * items open links, share text and restyle the rows. Each test starts from TestSupport.startMain
 * and caches the list view; choices in the menu's dialogs are made through TestSupport.choose.
 */
package com.quarevex;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.activity.SubCategoryActivity;
import com.activity.SubCategoryNewYearActivity;
import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {
    MainActivity activity;
    /**
     * After the fragment's view is rebuilt, this must be looked up again.
     */
    ListView list;

    @Before
    public void start() {
        activity = TestSupport.startMain();
        list = activity.findViewById(R.id.catlist);
    }

    private TextView rowText(int position) {
        // Each call inflates a fresh row, so the size and typeface set at getView time are what is
        // read.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.textVsecitemnew);
    }

    @Test
    public void aViewMadeAgainListsTheElevenCategoriesOnce() {
        androidx.fragment.app.FragmentManager fragments = activity.getSupportFragmentManager();
        androidx.fragment.app.Fragment shown = fragments.findFragmentById(R.id.frame_container);
        // Detaching and attaching destroys and recreates the fragment's view; commitNow applies
        // each step at once.
        fragments.beginTransaction().detach(shown).commitNow();
        fragments.beginTransaction().attach(shown).commitNow();
        list = activity.findViewById(R.id.catlist);
        // Eleven rather than twenty-two shows that the rebuilt view does not append the categories
        // a second time.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Sad Messages", rowText(10).getText().toString());
    }

    @Test
    public void rowTapOpensThatCategoryWithItsNameAsTitle() {
        View row = list.getAdapter().getView(3, null, list);
        // The click must land on the row's inner layout, which carries the listener.
        row.findViewById(R.id.layout_11_rowitemlayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // Row 3 sends position 4, one more than its index.
        assertEquals(4, intent.getIntExtra("position", 0));
        // The sub-category screen is built from the very intent the click produced.
        SubCategoryActivity sub = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        idle();
        assertEquals("Romantic Messages", sub.getSupportActionBar().getTitle());
        // The category opened from row 3 holds five messages.
        assertEquals(5, ((ListView) sub.findViewById(R.id.listsubcatbjhb)).getAdapter().getCount());
    }

    @Test
    public void shortcutsOpenNewYearAndPopular() {
        activity.findViewById(R.id.txt_viewnewyr).performClick();
        Intent newYear = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryNewYearActivity.class.getName(), newYear.getComponent().getClassName());
        // The New Year shortcut sends type 0, and the popular shortcut sends type 1.
        assertEquals(0, newYear.getIntExtra("type", -1));
        activity.findViewById(R.id.txt_popular).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void optionsMenuRatesSharesAndOpensMoreApps() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Font Size", menu.findItem(R.id.menu_3).getTitle().toString());
        // menu_6 is present but hidden.
        assertFalse(menu.findItem(R.id.menu_6).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_1);
        // The rate item opens the store page, whose link ends with the app's package.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.almelix.lovesms"));
        shadowOf(activity).clickMenuItem(R.id.menu_2);
        Intent share = TestSupport.unwrapChooser(shadowOf(activity).getNextStartedActivity());
        assertEquals("Love Messages", share.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(activity).clickMenuItem(R.id.menu_5);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer?id="));
    }

    @Test
    public void fontSizeAndStyleChoicesApplyToTheRows() {
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        // Entry 4 of the font size dialog is expected to give 19 sp, converted to pixels for the
        // comparison.
        TestSupport.choose(4);
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19,
                activity.getResources().getDisplayMetrics());
        // A tolerance of 0.01 absorbs float rounding in the sp conversion.
        assertEquals(large, rowText(0).getTextSize(), 0.01);
        shadowOf(activity).clickMenuItem(R.id.menu_4);
        // Entry 8 of the style dialog is expected to set the monospace typeface.
        TestSupport.choose(8);
        assertEquals(android.graphics.Typeface.MONOSPACE, rowText(0).getTypeface());
    }
}
