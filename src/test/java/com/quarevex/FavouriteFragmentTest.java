/*
 * Covers the favourites screen, which lists the favourites of the category picked in its spinner.
 * When a category has none, the screen shows a placeholder text and leaves the list without an
 * adapter. The first test marks a favourite and switches categories back and forth. The second
 * calls the loader directly with the value the test treats as the random category.
 */
package com.quarevex;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.activity.SmsDetail;
import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouriteFragmentTest {

    @Test
    public void listsTheChosenCategorysFavouritesOrSaysThereAreNone() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // This favourite is the only one the test marks; the spinner entry at index 2 lists it,
        // and opening it sends 3 as positiontable.
        TestSupport.database(activity).addfavvalue("2", 3);
        TestSupport.clickDrawerItem(activity, 2);
        Spinner spinner = activity.findViewById(R.id.spinnermainfav);
        // The spinner has 11 categories and starts on "Love Messages", which has no favourites
        // yet, so the placeholder shows and the list has no adapter.
        assertEquals(11, spinner.getAdapter().getCount());
        assertEquals("Love Messages", spinner.getSelectedItem());
        ListView list = activity.findViewById(R.id.listviewfavourite);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewnofavourite).getVisibility());
        assertNull(list.getAdapter());

        spinner.setSelection(2);
        // The spinner's selection callback is posted to the main looper, so the looper must run
        // before the list reflects the new category.
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.textViewnofavourite).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // The click is made on the row's inner layout, taken from a view the adapter builds,
        // because that layout carries the click that opens the detail.
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_11_rowitemlayout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("positiontable", 0));

        spinner.setSelection(0);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewnofavourite).getVisibility());
        assertNull(list.getAdapter());
    }

    @Test
    public void theRandomCategoryLoadsTheFavouritesOfTheCategoryItDraws() throws Exception {
        MainActivity activity = TestSupport.startMain();
        DatabaseHandler database = TestSupport.database(activity);
        // Message "1" is marked in each of the 11 categories, so whichever category the loader
        // picks, exactly one favourite is there to find.
        for (int category = 1; category <= 11; category++) {
            database.addfavvalue("1", category);
        }
        TestSupport.clickDrawerItem(activity, 2);
        FavouriteFragment fragment = (FavouriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // pos is set to 15, a value past the 11 categories, which the test's name treats as the
        // random category.
        fragment.pos = 15;
        fragment.getDatebyCategorywise(fragment.pos);
        assertEquals(1, fragment.listentity.size());
    }
}
