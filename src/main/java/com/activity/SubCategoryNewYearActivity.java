/*
 * Shows a list of messages read from a string-array resource instead of the database, and chooses
 * the array and toolbar title from the intent's "type" extra: 0 selects the New Year list, any
 * other value the popular list. Loaddata builds one entity per array entry off the UI thread, then
 * creates the adapter. The search field filters the displayed list against a full copy on each
 * keystroke. The font size and style dialogs store choices through SettingPrefrenceValue and
 * refresh the adapter. The database handler is opened in onCreate and closed in onDestroy.
 */
package com.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adapter.SubCategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoryNewYearActivity extends AppCompatActivity implements
		TextWatcher {
	ListView listsubcat;
	EditText edittext;
	String name;
	/**
	 * type falls back to 0 when the extra is absent; pos is fixed at 0 in onCreate and is only
	 * passed to the adapter.
	 */
	int pos,type=0;
	DatabaseHandler databaseHandler;
	SubCategoriesAdapter adp;
	ArrayList<ShowDataEntity> listentity=new ArrayList<ShowDataEntity>();
	ArrayList<ShowDataEntity> listentitysecond=new ArrayList<ShowDataEntity>();
	ProgressDialog progress_dialog;
	final String fontsize[] = new String[] { "Default", "Tiny", "Small",
			"Medium", "Large" };
	/**
	 * Indexed by the choice in the Font Size dialog and matched to fontsize position by position,
	 * so "Tiny" at index 1 stores 12.
	 */
	final int fontsizeint[] = new int[] { 16, 12, 14, 17, 19 };

	final String fontstyle[] = new String[] { "Adorable", "Aspire", "Astigma","Boomerang","Calligrapher",
			"Kids","San","Serief","Monospace","Default" };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subcategories);
		
		AdView mAdView = (AdView) findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_sub);
		
		setSupportActionBar(toolbar);
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		pos = 0;
		if(type==0)
		{
			getSupportActionBar().setTitle("New Year Love Sms");
		}
		else
		{
			getSupportActionBar().setTitle("Popular Love Sms Messages");
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		listsubcat = (ListView) findViewById(R.id.listsubcatbjhb);
		InitDatabase();
		// InitAction attaches the text watcher after the task has started, so a keystroke can
		// arrive before adp exists; onTextChanged catches that case.
		new Loaddata().execute();
		InitAction();
	}
	
	private void ShowFontSizeDialog() {

		new AlertDialog.Builder(this)
				.setTitle("Font Size")
				.setSingleChoiceItems(fontsize,
						SettingPrefrenceValue.GettextSizeposition(this), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();
						int selectedPosition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();

						SettingPrefrenceValue.SettextSizeposition(
								SubCategoryNewYearActivity.this, selectedPosition);

						SettingPrefrenceValue.SettextSize(
								SubCategoryNewYearActivity.this,
								fontsizeint[selectedPosition]);
						// Redraws the visible rows so they pick up the newly stored size.
						adp.notifyDataSetChanged();
					}
				}).show();

	}

	
	private void ShowFontStyleDialog() {

		new AlertDialog.Builder(this)
				.setTitle("Font Style")
				.setSingleChoiceItems(fontstyle,
						SettingPrefrenceValue.Getfontstyle(this), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();
						int selectedPosition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();

						SettingPrefrenceValue.Setfontstyle(
								SubCategoryNewYearActivity.this, selectedPosition);
						
						adp.notifyDataSetChanged();
					}
				}).show();

	}

	private void InitAction()
	{
		edittext = (EditText) findViewById(R.id.edttxt_conslayout);
		// keyboard stays hidden until the search field is touched
		edittext.setInputType(InputType.TYPE_NULL);
		edittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				{
					// Touching switches to text input. The event is forwarded by hand because
					// returning true consumes it.
					edittext.setInputType(InputType.TYPE_CLASS_TEXT);
					edittext.onTouchEvent(event);
					return true;
				}
			}
		});
		edittext.addTextChangedListener(this);
	}
	private void showProgDialog() {
		progress_dialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			progress_dialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_LIGHT);

		else
			progress_dialog = new ProgressDialog(this);
		progress_dialog.setMessage("Loading..");

		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	class Loaddata extends AsyncTask<String, String, String>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			// Builds the entities on the worker thread; views are only touched in onPostExecute.
			getDatebyCategorywise();
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The adapter is created only after loading, so adp stays null until this runs.
			adp=new SubCategoriesAdapter(SubCategoryNewYearActivity.this, listentity,0,0,
					"english", pos,1);
			listsubcat.setAdapter(adp);
		}
	}
	public void getDatebyCategorywise() {
		// Clearing first keeps a repeated load from doubling the displayed list.
		listentity.clear();
		String[] messages;
		if(type==0)
			messages = getResources().getStringArray(R.array.newyearlist);
		else
			messages = getResources().getStringArray(R.array.popular_sms);

		for (int i = 0; i < messages.length; i++) {
			ShowDataEntity sdataentity = new ShowDataEntity();
			// Each id is the message's index in the array as a string, so the third message gets
			// "2", and every message starts with favourite "0".
			sdataentity.setId("" + i);
			sdataentity.setDescription(messages[i]);
			sdataentity.setFavourite("0");
			listentity.add(sdataentity);
		}
		// The full copy is taken after the list is built, so it holds the messages of the chosen
		// array for the search to scan.
		listentitysecond.addAll(listentity);
	}

	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();
		}
	}
	
	private void InitDatabase()
	{
		// An IOException from creating becomes an Error that stops onCreate; an SQLException from
		// opening propagates as is.
		try {
			databaseHandler=new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handler opened in InitDatabase when the activity goes away.
		databaseHandler.close();
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.d("HHHH", "H"+s+"  "+start+"  "+before+"  "+count);
		// count is only the number of characters inserted by this edit, so textlength is that
		// number plus one. Inserting "love" into an empty field in one edit gives count 4 and
		// textlength 5, which skips descriptions under 5 characters, while a deletion gives 1.
		int textlength = count+1;
		String textstring = String.valueOf(s);
		Log.d("textlength", "" + textlength);
		Log.d("textstring", "" + textstring);

		// The shown list is refilled in place from listentitysecond, using a case-insensitive
		// substring match on the whole field text.
		listentity.clear();
		for (int i = 0; i < listentitysecond.size(); i++) {
			String dbstring = listentitysecond.get(i).getDescription()
					.toLowerCase();
			if (textlength <= dbstring.length()) {
				if (dbstring.contains(edittext.getText().toString()
						.toLowerCase()))
					listentity.add(listentitysecond.get(i));

			}
		}
		// Catches the null adapter when text changes before Loaddata finishes.
		try {
			adp.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		
		menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true).setTitle("Rate Us");
		menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true).setTitle("Share");
		menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true).setTitle("Font Size");
		menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true).setTitle("Font Style");
		menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true).setTitle("More Apps");
		// Free Apps is hidden and disabled here, so it cannot be chosen from this menu and its
		// empty branch below is not reached.
		menu.findItem(R.id.menu_6).setVisible(false).setEnabled(false).setTitle("Free Apps");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items are tested one after another, and every path ends in the superclass call; home
		// finishes the activity.
		if (item.getItemId() == android.R.id.home) {
			finish();

		}
		if( item.getItemId() ==R.id.menu_1)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
			startActivity(browserIntent);
		}
		
		if( item.getItemId() ==R.id.menu_2)
		{
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
			sharingIntent.putExtra(
					Intent.EXTRA_TEXT, "Hi I have downloaded Love Messages app \nIt is a best app for love messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.almelix.lovesms");
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}
		
		if( item.getItemId() ==R.id.menu_3)
		{
			ShowFontSizeDialog();
			}
			if( item.getItemId() ==R.id.menu_4)
			{
			
	ShowFontStyleDialog();
				}
			if( item.getItemId() ==R.id.menu_5)
			{
			
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"));
				startActivity(browserIntent);
			}
		
		if( item.getItemId() ==R.id.menu_6)
		{
			
		}
		
		return super.onOptionsItemSelected(item);
	}
}
