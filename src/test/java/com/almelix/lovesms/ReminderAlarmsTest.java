/*
 * Checks that the boot broadcast turns stored reminders into AlarmManager alarms, and that a fired
 * alarm posts a notification. Reminders are inserted with DatabaseHandler.AddNewItem. boot sends
 * ACTION_BOOT_COMPLETED and idles so the receivers run, then reads the alarms back from the
 * AlarmManager shadow. Alarms are matched by their PendingIntent request code, which the tests
 * expect to equal the reminder id. Expected trigger times are built with the local Calendar, so
 * they agree with the clock the app reads.
 */
package com.almelix.lovesms;

import static com.almelix.lovesms.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.activity.SmsDetailNotification;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmsTest {
    Application app;
    DatabaseHandler database;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Opens the bundled database, copying it in on first use, so reminders can be inserted
        // before boot.
        database = TestSupport.database(app);
    }

    private List<ScheduledAlarm> boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is only delivered to receivers once the main looper runs.
        idle();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /**
     * Calendar months are zero-based, so 0 is January. Seconds and milliseconds are cleared, so
     * the result can equal a scheduled time exactly. Calendar is lenient, so a day one past the
     * month's end rolls into the next month.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A linear scan that returns null when no alarm has that code.
     */
    private static ScheduledAlarm withRequestCode(List<ScheduledAlarm> alarms, int code) {
        for (ScheduledAlarm alarm : alarms) {
            if (shadowOf(alarm.operation).getRequestCode() == code) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void bootSchedulesDailyAndFutureRemindersButNotPastOnes() {
        // Two daily reminders, one dated far ahead and one dated in the past; dates are yyyy/MM/dd
        // and times H:mm.
        database.AddNewItem("6", "Night", "daily", "", "23:59", "");
        database.AddNewItem("7", "Morning", "daily", "", "0:00", "");
        database.AddNewItem("8", "Trip", "date", "2099/01/15", "9:05", "");
        database.AddNewItem("9", "Gone", "date", "2001/02/03", "10:00", "");
        List<ScheduledAlarm> alarms = boot();
        // The past dated reminder gets no alarm, so four reminders give three alarms.
        assertEquals(3, alarms.size());

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH), day = today.get(Calendar.DATE);
        // A daily time still ahead today rings today at that exact minute.
        assertEquals(at(year, month, day, 23, 59), withRequestCode(alarms, 6).getTriggerAtMs());
        // a daily time already past today first rings tomorrow
        ScheduledAlarm daily = withRequestCode(alarms, 7);
        // day + 1 relies on Calendar leniency to roll over at a month's end.
        assertEquals(at(year, month, day + 1, 0, 0), daily.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        ShadowPendingIntent operation = shadowOf(daily.operation);
        Intent intent = operation.getSavedIntent();
        // The alarm targets SampleAlarmReceiver and carries the reminder id as a string and the
        // type normal.
        assertEquals(SampleAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        assertEquals("normal", intent.getStringExtra("type"));

        ScheduledAlarm dated = withRequestCode(alarms, 8);
        assertEquals(at(2099, 0, 15, 9, 5), dated.getTriggerAtMs());
        // An interval of 0 marks a one-shot alarm, unlike the daily one.
        assertEquals(0, dated.getIntervalMs());
    }

    @Test
    public void alarmPostsANotificationOpeningTheLoveMessages() throws Exception {
        database.AddNewItem("12", "Evening", "daily", "", "20:15", "");
        // The only reminder gives the only alarm; send fires its PendingIntent as AlarmManager
        // would.
        boot().get(0).operation.send();
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted under 7, so the notification id follows the reminder id, 12, rather
        // than a fixed id.
        assertNull(shadowOf(manager).getNotification(7));
        Notification notification = shadowOf(manager).getNotification(12);
        Intent detail = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SmsDetailNotification.class.getName(), detail.getComponent().getClassName());
        // The notification opens the detail screen at message 0 of table 1.
        assertEquals(0, detail.getIntExtra("pos", -1));
        assertEquals(1, detail.getIntExtra("positiontable", -1));
        ArrayList<ShowDataEntity> messages = detail.getParcelableArrayListExtra("sentitynew");
        // The whole list of table 1 is attached, so the detail screen can page through it.
        assertEquals(database.getSmsMessage(1).size(), messages.size());
        assertEquals("You are my today and all of my tomorrows.", messages.get(0).getDescription());
    }
}
