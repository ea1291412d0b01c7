package com.almelix.lovesms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way its host does: Robolectric creates MainActivity, starts and resumes it.
 * Then it prints what the screen shows: the toolbar title and each category row's name and count.
 * Run it with the start command of the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListView list = activity.findViewById(R.id.catlist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.textVsecitemnew)).getText()
                    + ": " + ((TextView) row.findViewById(R.id.txtcountcat)).getText());
        }
    }
}
