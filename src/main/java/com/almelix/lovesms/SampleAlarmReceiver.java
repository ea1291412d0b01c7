/*
 * Builds a reminder notification when an alarm intent arrives. It reads the id extra, loads
 * category 1's messages from the database, wraps an SmsDetailNotification launch in a
 * PendingIntent and posts the result. The id keys both the PendingIntent and the notification, so
 * alarms with different ids show separate notifications and alarms with the same id replace each
 * other.
 */
package com.almelix.lovesms;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.activity.SmsDetailNotification;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Receives the alarms that AutoStartReceiver schedules and posts a notification under the
 * reminder's id. Every reminder carries the category "love", so the notification opens
 * SmsDetailNotification on the love messages, from the first.
 */
public class SampleAlarmReceiver extends BroadcastReceiver {
	static final String CHANNEL_ID = "reminders";

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id arrives as a string extra and must parse as an int.
		int id = Integer.parseInt(intent.getStringExtra("id"));
		DatabaseHandler databaseHandler;
		try {
			databaseHandler = new DatabaseHandler(context);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			// A failed database copy ends the broadcast with an Error, and no notification is
			// posted.
			throw new Error("Unable to create database");
		}
		databaseHandler.opendatabase();
		// The database is closed before any notification work. The list must hold at least one
		// message, since the first description becomes the notification text.
		ArrayList<ShowDataEntity> listentity = databaseHandler.getSmsMessage(1);
		databaseHandler.close();

		Intent detail = new Intent(context, SmsDetailNotification.class);
		detail.putParcelableArrayListExtra("sentitynew", listentity);
		detail.putExtra("pos", 0);
		detail.putExtra("positiontable", 1);
		// Using the reminder id as the request code keeps one PendingIntent per reminder;
		// FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same id.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, detail,
				PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26, and creating a channel that already exists leaves it in
		// place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.love1)
				.setContentTitle("Love Messages")
				.setContentText(listentity.get(0).getDescription())
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		// Auto-cancel removes the notification once it is tapped, and posting again under the same
		// id replaces it.
		manager.notify(id, builder.build());
	}
}
