/*
 * Checks screens outside the main flow: the preferences activity, the Aarti fragment, two list
 * adapters built directly on a bare Activity, and several activities that only need to start. Each
 * test builds its own activities, so no state is shared between tests. A lifecycle callback
 * records every created activity, which shows that the preferences screen creates only itself.
 */
package com.almelix.lovesms;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

import com.activity.AddFragmentActivity;
import com.activity.EditFragmentActivity;
import com.adapter.ListAdapterDrawer;
import com.adapter.ListViewAdapter;
import com.quarevex.AartiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void preferencesOpenAndCancelNotificationRemovesIt() {
        List<Activity> created = new ArrayList<>();
        // The callback is registered on the application before the build, so every activity
        // created after this point is recorded.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        Prefrencesettings settings = Robolectric.buildActivity(Prefrencesettings.class).setup().get();
        // Exactly one activity means the settings screen opened no second activity while it was
        // set up.
        assertEquals(1, created.size());
        assertTrue(settings.getPreferenceScreen() != null);
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification under id 5 is posted first, so the cancel has something to remove; the
        // builder needs a small icon.
        manager.notify(5, new Notification.Builder(settings).setSmallIcon(R.drawable.love1).build());
        settings.CancelNotification(settings, 5);
        // The shadow returns null once nothing is posted under id 5.
        assertNull(shadowOf(manager).getNotification(5));
    }

    @Test
    public void aartiShowsItsTwoButtons() {
        MainActivity activity = TestSupport.startMain();
        activity.gotoFragment(new AartiFragment());
        // Idling lets the fragment transaction commit before its buttons are looked up.
        idle();
        assertEquals(View.VISIBLE, ((Button) activity.findViewById(R.id.btn_ganeshauus)).getVisibility());
        assertEquals(View.VISIBLE, ((Button) activity.findViewById(R.id.btn_laxmiadhsyudh)).getVisibility());
    }

    @Test
    public void drawerListAndVideoListRowsShowTheirValues() {
        // A plain Activity gives the adapters a context and an inflater without starting any app
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument, 11, is what row 1 is expected to show in its count field.
        ListAdapterDrawer drawer = new ListAdapterDrawer(host, new String[] {"Categories", "Favourites"}, 11);
        View row = drawer.getView(1, null, new FrameLayout(host));
        assertEquals("Favourites", ((TextView) row.findViewById(R.id.txttt)).getText().toString());
        assertEquals("11", ((TextView) row.findViewById(R.id.txtcount)).getText().toString());
        // The icon is checked by the drawable resource its background was created from.
        assertEquals(R.drawable.fav_icon,
                shadowOf(row.findViewById(R.id.imgleftsmallmenu).getBackground()).getCreatedFromResId());

        ArrayList<HashMap<String, String>> videos = new ArrayList<>();
        // Each video is a map with name and id keys; the row shows the name.
        HashMap<String, String> video = new HashMap<>();
        video.put("name", "Our song");
        video.put("id", "abc");
        videos.add(video);
        // Row 0 is rendered with no recycled view and a throwaway parent.
        View videoRow = new ListViewAdapter(host, videos, 0, 0, 0).getView(0, null, new FrameLayout(host));
        assertEquals("Our song", ((TextView) videoRow.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void plainActivitiesStart() {
        Class<?>[] screens = {MainActivity2.class, AddFragmentActivity.class, EditFragmentActivity.class,
                AddReminderActivity.class};
        for (Class<?> screen : screens) {
            // The cast from Class<?> is unchecked because the array mixes activity classes.
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) screen).setup();
            // setup runs create, start, resume and visible, so an attached decor view means that
            // the screen got through all of them without throwing.
            assertTrue(controller.get().getWindow().getDecorView().isAttachedToWindow());
        }
    }
}
