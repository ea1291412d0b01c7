/*
 * Preference screen inflated from the settings XML resource, with a helper for clearing a shown
 * notification.
 */
package com.almelix.lovesms;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Prefrencesettings extends PreferenceActivity
{
    PendingIntent alarmPendingIntent;
    AlarmManager objAlarmManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);


    }

    /**
     * Gets the notification service through the given activity and cancels the notification with
     * this id; any exception, such as from a null activity, is printed rather than thrown.
     */
    public void CancelNotification(Activity activity, int notificationId)
    {
        try {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) activity.getSystemService(ns);
            nMgr.cancel(notificationId);
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

}
