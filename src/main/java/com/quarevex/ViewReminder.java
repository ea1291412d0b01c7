/*
 * Lists the stored reminders either as a list or as a grid, reloading them from the database each
 * time the activity resumes. onResume opens the database and calls loadTask, whose AsyncTask reads
 * all reminders into listentity off the main thread. onPostExecute closes the database and posts
 * LOAD_REMINDERS_SUCCESS to mHandler, which calls ShowData. ShowData builds a ReminderAdapterNew
 * for the mode held in the static listgridtype and attaches it to the matching view. The list and
 * grid buttons change that mode and redisplay the already loaded data.
 */
package com.quarevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.ReminderAdapterNew;
import com.database.DatabaseHandler;
import com.entity.ReminderDataEntity;
import com.almelix.lovesms.AddReminderActivity;
import com.almelix.lovesms.MainActivity;
import com.almelix.lovesms.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ViewReminder extends Activity {

	TextView txt_list,txt_grid,txt_addnewitem;
	ListView list;
	GridView grid_viewsecrets;
	ArrayList<ReminderDataEntity> listentity;
	ArrayList<HashMap<String,String>> ShowMap;
	public ReminderAdapterNew adapter;
	public static String TAG = "com.quarevex.ViewReminder";
	private ProgressDialog progress_dialog;
	private String progress_dialog_msg = "";
	private final int LOAD_REMINDERS_SUCCESS = 2;
	private AsyncLoadLoadData asyncLoaddata;
	DatabaseHandler databaseHandler;
	String date;
	/**
	 * ShowData picks its empty-list message by this flag: 0 gives the add-first message, any other
	 * value the no-reminder-for-this-date message.
	 */
	int flagv=0;
	/**
	 * Static, so the chosen mode is shared by every instance and kept across restarts of the
	 * activity within the process; ShowData and the adapter both read it.
	 */
	public static int listgridtype=0; //0 for list 1 for grid
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewsecret);
		InitUi();
		  // Opens the add screen; the list reloads in onResume when the user comes back.
		  txt_addnewitem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 Intent intent = new Intent(getApplicationContext(), AddReminderActivity.class);
			        startActivity(intent);	
			}
		});
		  // Switching modes only restyles the buttons and rebuilds the adapter from listentity;
		  // nothing is reloaded from the database.
		  txt_list.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				listgridtype=0;
				Showlist();
				ShowData();
			}
		});
		  txt_grid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				listgridtype=1;
				Showgrid();
				ShowData();
			}
		});
		   
	}
	/**
	 * Shows the grid, hides the list, and swaps the two buttons' colors so the active one is light
	 * with red text.
	 */
	protected void Showgrid() {
		list.setVisibility(View.GONE);
		grid_viewsecrets.setVisibility(View.VISIBLE);
		txt_grid.setBackgroundColor(Color.parseColor("#E2E2E2"));
		txt_grid.setTextColor(Color.parseColor("#D82525"));
		txt_list.setBackgroundColor(Color.parseColor("#D82525"));
		txt_list.setTextColor(Color.parseColor("#E2E2E2"));
	}
	protected void Showlist() {
		grid_viewsecrets.setVisibility(View.GONE);
		list.setVisibility(View.VISIBLE);
		txt_list.setBackgroundColor(Color.parseColor("#E2E2E2"));
		txt_list.setTextColor(Color.parseColor("#D82525"));
		txt_grid.setBackgroundColor(Color.parseColor("#D82525"));
		txt_grid.setTextColor(Color.parseColor("#E2E2E2"));
	}
	private void InitAction() {
	}
	/**
	 * Finds the views and styles the buttons with list as the active mode.
	 */
	private void InitUi() {
		list=(ListView)findViewById(R.id.list_viewsecrets);
		txt_list=(TextView)findViewById(R.id.txt_list_listgrid);
		txt_grid=(TextView)findViewById(R.id.txt_grid_listgrid);
		txt_addnewitem=(TextView)findViewById(R.id.txt_addnewitem);
		grid_viewsecrets=(GridView)findViewById(R.id.grid_viewsecrets);
		txt_list.setBackgroundColor(Color.parseColor("#E2E2E2"));
		txt_list.setTextColor(Color.parseColor("#D82525"));
		txt_grid.setBackgroundColor(Color.parseColor("#D82525"));
		txt_grid.setTextColor(Color.parseColor("#E2E2E2"));
	}
	/**
	 * A new task is made for each load because an AsyncTask runs only once; a load still running
	 * is left alone and no second one starts.
	 */
	private void loadTask() {
		if (asyncLoaddata == null
			|| asyncLoaddata.getStatus() != AsyncTask.Status.RUNNING) {
			asyncLoaddata = new AsyncLoadLoadData();
			asyncLoaddata.execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// ========= copy database file ==========
		try
			{
			// createdatabase must precede opendatabase; an IOException from it becomes an Error
			// that stops the activity.
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
			}
		catch(IOException e){throw new Error("Unable to create database");}
		//======= opendatabase ========
		
		try{databaseHandler.opendatabase();}
		catch(SQLException sqle){throw sqle;}
		
		loadTask();
	}
	
	class AsyncLoadLoadData extends AsyncTask<Void, Void, Void>{
		
		 boolean flag=false;

		@Override
		protected Void doInBackground(Void... arg0) {
			ViewReminder.this.progress_dialog_msg = "loading";
			// Runs on the worker thread. ShowData reads listentity only after onPostExecute posts
			// LOAD_REMINDERS_SUCCESS.
			listentity=databaseHandler.ShowAllReminderData();
			for(int i=0;i<listentity.size();i++){
				Log.d("DevLog", "AA "+listentity.get(i).getId());
				Log.d("DevLog1", "AA "+listentity.get(i).getTypedailyordate());
				Log.d("DevLog2", "AA "+listentity.get(i).getTime());

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			
			try {
				// The load is the handler's only use; the next resume opens a new one.
				databaseHandler.close();
				mHandler.sendEmptyMessage(LOAD_REMINDERS_SUCCESS);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	

	/**
	 * The values 0, 1 and 2 (LOAD_REMINDERS_SUCCESS) must stay distinct because they are
	 * switch labels in mHandler.
	 */
	private final int SHOW_PROG_DIALOG = 0;
	private final int HIDE_PROG_DIALOG = 1;
	/**
	 * Created on the main thread with no looper argument, so messages are handled there; that
	 * keeps ShowData's view updates on the UI thread even though loading ran in the background.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROG_DIALOG:
				showProgDialog();
				break;
			case HIDE_PROG_DIALOG:
				hideProgDialog();
			
				break;
			case LOAD_REMINDERS_SUCCESS:
				try {

					 ShowData();
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
			default:
				break;
			}
			// Returning false lets the Handler's own handleMessage also see the message.
			return false;
		}
	});
	/**
	 * The Holo light theme is used from Honeycomb on; the dialog cannot be cancelled by the user,
	 * so it stays until code dismisses it, as hideProgDialog does.
	 */
	private void showProgDialog() {
		progress_dialog = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(ViewReminder.this,
					android.app.AlertDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(ViewReminder.this);
		}

		progress_dialog.setMessage(progress_dialog_msg);
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}
	/**
	 * Shows nothing until a load has set listentity. An empty list shows a dialog and leaves the
	 * current adapter in place.
	 */
	protected void ShowData() {
		if(listentity==null)
			return;
		if(listentity.size()==0)
			
		{
			if(flagv==0)
			{
			ShowNoValue("You dont have any Reminder yet .Please add first", "Alert!!");
			}
			else
			{
				ShowNoValue("You dont have any Reminder of this date", "Alert!!");
			
			}
		}
		else
		{
			
		// listgridtype is passed to the adapter as well as choosing the view below.
		adapter=new ReminderAdapterNew(ViewReminder.this,listentity,listgridtype);
		if(listgridtype==0)
		{
			Showlist();
			list.setAdapter(null);
			list.setAdapter(adapter);
		}
		else
		{
			Showgrid();
			grid_viewsecrets.setAdapter(null);
			
			grid_viewsecrets.setAdapter(adapter);

		}
		}
	}
	/**
	 * Does nothing when no dialog exists or it is already hidden.
	 */
	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing())
			progress_dialog.dismiss();

	}
	/**
	 * Alert with one OK button that the user cannot cancel; the click action compares the message
	 * text with the date-specific message, so that text must match ShowData's string exactly.
	 */
	protected void ShowNoValue(final String message, String title) {
		AlertDialog.Builder alertDialogBuilder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alertDialogBuilder = new AlertDialog.Builder(
					ViewReminder.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
		} else {
			alertDialogBuilder = new AlertDialog.Builder(ViewReminder.this);
		}
		alertDialogBuilder.setIcon(R.drawable.br_next);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if(message.equals("You dont have any Reminder of this date"))
						{
							MainActivity ma=new MainActivity();
							ma.onBackPressed();
						}
						
						

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
