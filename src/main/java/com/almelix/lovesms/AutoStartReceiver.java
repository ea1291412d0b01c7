/*
 * On any broadcast it receives, reads every stored reminder from the database and registers an
 * AlarmManager alarm for each one, aimed at SampleAlarmReceiver. onReceive copies and opens the
 * database, loads all reminders, closes the handler, then passes each reminder to SetReminder.
 * SetReminder turns the reminder's date and "hour:minute" time into a Calendar and builds a
 * broadcast PendingIntent keyed by the reminder id. It then schedules either a daily repeating
 * alarm or a one-shot alarm for a future date.
 */
package com.almelix.lovesms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.util.Log;

import com.database.DatabaseHandler;
import com.entity.ReminderDataEntity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AutoStartReceiver extends BroadcastReceiver {
	/**
	 * Numeric form of the reminder id most recently handled by SetReminder; it doubles as the
	 * PendingIntent request code.
	 */
	int id;
	ArrayList<ReminderDataEntity> listentity;
	DatabaseHandler databaseHandler;
	SampleAlarmReceiver alarm = new SampleAlarmReceiver();
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Switch11", "OFF");
		
		try
		{
		// createdatabase must run before opendatabase; an IOException from it is rethrown as an
		// Error, which ends the receiver.
		databaseHandler = new DatabaseHandler(context);
		databaseHandler.createdatabase();
		}
		catch(IOException e){throw new Error("Unable to create database");}
		//======= opendatabase ========
		
		try{databaseHandler.opendatabase();}
		catch(SQLException sqle){throw sqle;}
		try {
			// The handler is closed once the list is read, before any alarm is set. An exception
			// from any reminder leaves this loop, so reminders after it are not scheduled in this
			// pass.
			listentity = databaseHandler.ShowAllReminderData();
			databaseHandler.close();
			for (int i = 0; i < listentity.size(); i++) 
			{
				SetReminder(listentity.get(i),context);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	protected void SetReminder(ReminderDataEntity reminderDataEntity,Context context) {
		String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		String id = reminderDataEntity.getId();
		String daily=reminderDataEntity.getTypedailyordate();
		String strHour=reminderDataEntity.getTime();
		String strdateentity=reminderDataEntity.getDate();
		Log.d("Setdate", "AAA "+currentDateTimeString);
		String[] date;
		// daily reminders use today's date, dated ones are stored as year/month/day
		if(daily.equals("daily"))
		{
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
			String format = s.format(new Date());
			date = format.split("-");
		}
		else
			date = strdateentity.split("/");
		// Both branches give year, month and day in that order, so index 2 is the day and index 0
		// the year.
		String getdate = date[2];
		String getmonth = date[1];
		String getyear = date[0];
		Log.d("year", "AA "+Integer.parseInt(date[2]));
		Log.d("month", "AA "+Integer.parseInt(date[1]));
		Log.d("date", "AA "+Integer.parseInt(date[0]));
		
		// The time text is split on the colon; for "7:30" this gives hour 7 and minute 30, used as
		// a 24-hour HOUR_OF_DAY.
		int selectedhour=Integer.parseInt(strHour.split(":")[0]);
		int selectedminute=Integer.parseInt(strHour.split(":")[1]);
		Log.d("hour", "AA "+selectedhour);
		Log.d("minute", "AA "+selectedminute);
		String am_pm = "am";
		Log.d("timestatus", "AA am");
		// Calendar months start at zero, so a stored month of 3 becomes 2.
		int monthsubb = Integer.parseInt(date[1]) - 1;
		Log.d("monthsubb", "AA "+monthsubb);
		int methodReq = 0;
		AlarmManager objAlarmManager = null;
		objAlarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);		
		Calendar objCalendar = null;
		
		objCalendar = Calendar.getInstance();
		objCalendar.set(Calendar.YEAR, Integer.parseInt(getyear));
		objCalendar.set(Calendar.MONTH, monthsubb);
		objCalendar.set(Calendar.DATE, Integer.parseInt(getdate));
		objCalendar.set(Calendar.HOUR_OF_DAY, selectedhour);
		objCalendar.set(Calendar.MINUTE, selectedminute);
		objCalendar.set(Calendar.SECOND, 0);
		objCalendar.set(Calendar.MILLISECOND, 0);
		
		String dateStringId;
		
		dateStringId = getyear+","+getmonth+","+getdate+","+selectedhour + "," + selectedminute + "," + am_pm;		
		this.id=Integer.parseInt(id);
		Log.d("idd", "AA " + this.id+"    "+dateStringId);
		Intent intentAlarm = new Intent(context ,SampleAlarmReceiver.class);
		intentAlarm.putExtra("id", id);
		intentAlarm.putExtra("type", "normal");	
		methodReq =this.id;
		PendingIntent alarmPendingIntent;

		// The reminder id as request code gives each reminder its own PendingIntent, so scheduling
		// the same reminder again replaces its earlier alarm rather than adding another.
		alarmPendingIntent = PendingIntent.getBroadcast(context,methodReq, intentAlarm ,0);
		
		Log.d("objCalendar.getTimeInMillis","A"+objCalendar.getTimeInMillis());
		Log.d("System.currentTimeMillis()","AA"+System.currentTimeMillis());
	
		long systemtime = Calendar.getInstance().getTimeInMillis();			
		long calendertimeinmsec = objCalendar.getTimeInMillis();
		
		Log.d("calendertimeinmsec", "B" + calendertimeinmsec);
		Log.d("systemtimesinmillisecond_dev", "B" + systemtime);		
		
		if(daily.equals("daily"))
		{
			Log.d("iff", "yess");
			Log.d("iff222", "yess");
			 // Repeats every 24 hours at the stored time, from today or, when that time has
			 // already passed, from tomorrow.
			 if(calendertimeinmsec <= systemtime)
				 objCalendar.add(Calendar.DATE, 1);
			 objAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, objCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);
		}
		else
		{
		Log.d("else_dev", "no      "+calendertimeinmsec);

		
		// A dated reminder whose time is not after now gets no alarm at all.
		if(calendertimeinmsec > systemtime){
		objAlarmManager.set(AlarmManager.RTC_WAKEUP, objCalendar.getTimeInMillis(), alarmPendingIntent);
		}
	}
	

	}

}
