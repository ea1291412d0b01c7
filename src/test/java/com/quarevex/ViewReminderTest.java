/*
 * Tests the reminder list screen. It reads saved reminders through a background load and shows
 * them as a list or a grid, switched by two text buttons. The layout choice is kept in the static
 * ViewReminder.listgridtype, which each test resets. One test holds back the load to check that a
 * toggle made before it finishes still decides the layout.
 */
package com.quarevex;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.almelix.lovesms.AddReminderActivity;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewReminderTest {

    @Before
    public void inline() {
        TestSupport.inlineAsyncTasks();
        // listgridtype is static and outlives each activity, so a grid toggle in one test would
        // otherwise change the layout of the next.
        ViewReminder.listgridtype = 0;
    }

    private ViewReminder start() {
        ViewReminder activity = Robolectric.buildActivity(ViewReminder.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Builds the row view straight from the adapter and reads one text field, so no layout pass is
     * needed.
     */
    private static String rowText(AbsListView view, int position, int id) {
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    @Test
    public void remindersShowAsListOrGrid() throws Exception {
        // A "daily" reminder shows "Daily Alarm" in the date column, and a "date" reminder shows
        // its stored date there, as the checks below confirm.
        TestSupport.database(RuntimeEnvironment.getApplication()).AddNewItem("3", "Call", "daily", "", "7:45", "");
        TestSupport.database(RuntimeEnvironment.getApplication()).AddNewItem("4", "Dinner", "date", "2099/02/14", "20:00", "");
        ViewReminder activity = start();
        AbsListView list = activity.findViewById(R.id.list_viewsecrets);
        AbsListView grid = activity.findViewById(R.id.grid_viewsecrets);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Daily Alarm", rowText(list, 0, R.id.text_rem_datetime));
        assertEquals("7:45", rowText(list, 0, R.id.text_rem_time));
        assertEquals("2099/02/14", rowText(list, 1, R.id.text_rem_datetime));
        assertEquals("20:00", rowText(list, 1, R.id.text_rem_time));

        activity.findViewById(R.id.txt_grid_listgrid).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("2099/02/14", rowText(grid, 1, R.id.text_rem_datetime));
        activity.findViewById(R.id.txt_list_listgrid).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void aToggleBeforeTheLoadEndsSetsTheLayoutTheLoadThenShows() throws Exception {
        TestSupport.database(RuntimeEnvironment.getApplication()).AddNewItem("3", "Call", "daily", "", "7:45", "");
        List<Runnable> loads = new ArrayList<>();
        // Background loads are captured instead of run, so the grid toggle below happens before
        // any data arrives.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ViewReminder activity = Robolectric.buildActivity(ViewReminder.class).setup().get();
        activity.findViewById(R.id.txt_grid_listgrid).performClick();
        // Running the held load after the toggle must still show the grid, now holding the one
        // reminder.
        loads.get(0).run();
        idle();
        AbsListView grid = activity.findViewById(R.id.grid_viewsecrets);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void noRemindersGivesTheAlertAndAddNewItemOpensTheForm() {
        ViewReminder activity = start();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // With no reminders, an alert says so and the list gets no adapter.
        assertEquals("You dont have any Reminder yet .Please add first", shadowOf(alert).getMessage().toString());
        assertNull(((AbsListView) activity.findViewById(R.id.list_viewsecrets)).getAdapter());
        // The add button must start AddReminderActivity.
        activity.findViewById(R.id.txt_addnewitem).performClick();
        assertEquals(AddReminderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
