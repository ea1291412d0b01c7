/*
 * Shows one message at a time from a list passed in by Intent, together with a position counter, a
 * favourite star, share and copy buttons, and a jump-to dialog. onCreate opens the database
 * through InitDatabase and reads pos, positiontable and the list from the extras. It also builds
 * listprev with one index string per entry for the dialog grid. The field pos is the shared
 * cursor: prev, next and a grid tap each move it, then refresh the counter, the text and the star
 * from the entry at pos. The star toggle writes the favourite flag both to the in-memory entry and
 * to the database, and onDestroy closes the handler that onCreate opened.
 */
package com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SmsDetailNotification extends Activity {
TextView txt_story_detail,txt_counter;
ImageButton butto_prev,butt_next;
ImageButton btn_st_share,btn_st_copy;
ArrayList<ShowDataEntity> listentity;
/**
 * pos indexes listentity. positiontable is passed with every favourite change to the database
 * handler and is not changed after onCreate.
 */
int pos,positiontable;
/**
 * The jump dialog most recently shown. A tap on a grid cell dismisses it.
 */
Dialog dialog;
/**
 * Favourite flag of the entry at pos. "1" shows the pressed star; any other value shows the plain
 * star.
 */
String fav;
int textcolor;
ImageButton imgbtn_st_fav;
DatabaseHandler databaseHandler;
/**
 * Backup file set by Backup and attached by Send_Email_Db. It stays null until Backup has opened
 * the database file.
 */
File filep;
RelativeLayout sms_main_cover;
/**
 * Holds "0" to "n-1" as strings, one per entry, built once in onCreate for the grid.
 */
ArrayList<String> listprev = new ArrayList<String>();
private Animation animnext, animprevious;
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.storydetail);
	AdView mAdView =(AdView) findViewById(R.id.adViewnn);
	AdRequest adRequest = new AdRequest.Builder().build();
	SharedPreferences sharedPre = getSharedPreferences("colors", Context.MODE_PRIVATE);
	// Runs before any listener is set, so databaseHandler exists by the time the star toggle can
	// call it.
	InitDatabase();
	// 0 means no colour is saved, and the check further down then uses white.
	textcolor = sharedPre.getInt("text", 0);
	txt_counter = (TextView)findViewById(R.id.txt_counter);
	// Displaying banner ad 
	mAdView.loadAd(adRequest);
	// Slide animations played on the whole message area: animnext for next and animprevious for
	// previous. A grid jump plays neither.
	animnext = AnimationUtils.loadAnimation(this,R.anim.popup_sideon);
	animprevious = AnimationUtils.loadAnimation(this,R.anim.pop_sideoff);
	txt_story_detail  = (TextView)findViewById(R.id.txt_story_detail);
	butto_prev = (ImageButton) findViewById(R.id.imgbutto_prev);
	butt_next = (ImageButton) findViewById(R.id.imgbutt_next);
	btn_st_share = (ImageButton)findViewById(R.id.imgbtn_st_share);

	btn_st_copy = (ImageButton)findViewById(R.id.imgbtn_st_copy);
	imgbtn_st_fav = (ImageButton)findViewById(R.id.imgbtn_st_fav);
	sms_main_cover = (RelativeLayout)findViewById(R.id.sms_main_cover);

	Intent intent = getIntent();
	pos = intent.getExtras().getInt("pos");
	positiontable = intent.getExtras().getInt("positiontable");

	listentity = intent.getParcelableArrayListExtra("sentitynew");
	// Shows a 1-based counter, so pos 0 of 12 entries reads "1/12".
	txt_counter.setText(""+(pos+1)+"/"+listentity.size());

	// Show the favourite state of the current message
	fav = listentity.get(pos).getFavourite();

	// fav is dereferenced directly, so each entry must carry a non-null favourite flag.
	if(fav.equals("1"))
		imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
	else
		imgbtn_st_fav.setImageResource(R.drawable.star);
	for(int i=0;i<listentity.size();i++){
		Log.d("valll "+i, "AA "+listentity.get(i).getContent());
	}
	// Use the saved text color, or white when none is saved
	if(textcolor ==0 ){
		txt_story_detail.setTextColor(this.getResources().getColor(R.color.White));
	}
	else txt_story_detail.setTextColor(textcolor);

	// Setting typeface and size of text displayed 
	txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(this));
	txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(this));

	// Entry i gets the string of i. The adapter parses it back and adds 1 for display.
	for(int ss=0;ss<listentity.size();ss++)
		listprev.add(""+ss);


	txt_story_detail.setText(""+listentity.get(pos).getDescription());

	btn_st_share.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
			// Same share text as in ReceipeDetail: the description plus a fixed promotional line,
			// sent through the system chooser.
			sharingIntent.putExtra(Intent.EXTRA_TEXT, ""
					+listentity.get(pos).getDescription()+"\nFor send more message, greetings and more download this app(Diwali Special) from google play in free https://play.google.com/store/apps/details?id=com.example.festivalgreetings");
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}
	});
	btn_st_copy.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			copyToClipboard(""+listentity.get(pos).getDescription());
			Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
		}
	});
	butto_prev.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Counter, text and star are updated together, so they always show the same pos.
			if(pos>0){
				pos--;
				sms_main_cover.startAnimation(animprevious);
				txt_counter.setText(""+(pos+1)+"/"+listentity.size());
				txt_story_detail.setText(""
						+listentity.get(pos).getDescription());
				fav = listentity.get(pos).getFavourite();
				if(fav.equals("1"))
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				else
					imgbtn_st_fav.setImageResource(R.drawable.star);
			}

		}
	});
	butt_next.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Mirrors the prev bound: with 12 entries, pos stops at 11, which shows "12/12".
			if(pos < listentity.size()-1){
				pos++;
				sms_main_cover.startAnimation(animnext);
				txt_counter.setText(""+(pos+1)+"/"+listentity.size());
				txt_story_detail.setText(""
						+listentity.get(pos).getDescription());
				fav = listentity.get(pos).getFavourite();
				if(fav.equals("1"))
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				else
					imgbtn_st_fav.setImageResource(R.drawable.star);
			}
		}
	});
	txt_counter.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Tapping the counter opens the grid of all entry numbers for a direct jump.
			ShowSmsCounterDialog();
		}
	});
	imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Re-reads the flag for the current pos, since prev/next may have moved since
			// onCreate, and stores the change under positiontable.
			fav = listentity.get(pos).getFavourite();
			if(fav.equals("1")){
				listentity.get(pos).setFavourite("0");
				imgbtn_st_fav.setImageResource(R.drawable.star);
				// Both branches identify the row by the entry's id together with positiontable.
				// The in-memory flag changes first, so prev and next later show the new state.
				databaseHandler.removefavvalue(listentity.get(pos).getId(),positiontable);
			}
			else{
				listentity.get(pos).setFavourite("1");
				imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				databaseHandler.addfavvalue(listentity.get(pos).getId(),positiontable);
			}
		}
	});
}
/**
 * Builds a new dialog on every call and stores it in dialog, so a grid tap dismisses the one just
 * shown. The grid is filled after show(), from listprev, one cell per entry.
 */
protected void ShowSmsCounterDialog() {
	dialog = new Dialog(this);
	dialog.getWindow();
	dialog.setTitle("Go to Sms");
	dialog.setContentView(R.layout.counter_dialog);
	dialog.setCancelable(true);
	dialog.show();

	GridView gridshowcounter = (GridView)dialog.findViewById(R.id.gridalldialog);
	CounterSmsAdapter countadp = new CounterSmsAdapter(this, listprev);
	gridshowcounter.setAdapter(countadp);
}
@SuppressWarnings("deprecation")
public void copyToClipboard(String text) {
	try {
		int sdk = android.os.Build.VERSION.SDK_INT;
		if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData
					.newPlainText("Copy", text);
			clipboard.setPrimaryClip(clip);

		}
	} catch (Exception e) {
		// copying is best effort; failures are ignored
	}

}
/**
 * Copies the app's database file to external storage, named with the current date and time in
 * the default locale format. filep is assigned only once the source file has opened. Errors are
 * printed and then swallowed.
 */
protected void Backup() {
	FileInputStream is = null;
	OutputStream output = null;
	try {
		File sd = Environment.getExternalStorageDirectory();

		String restoreDBPath = getDatabasePath("smsmain.sqlite").getPath();
		// The locale's date-time text for the current moment becomes the file name, with ".sqlite"
		// appended.
		String backupDBPath = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		File restoreDB = new File(restoreDBPath);
		is= new FileInputStream(restoreDB);
		File backupDB = new File(sd, backupDBPath+".sqlite");

		// filep names the same path as backupDB, so that Send_Email_Db can attach it.
		filep = new File(sd,backupDBPath+".sqlite");
		output = new FileOutputStream(backupDB);

		byte[] buffer = new byte[1024];
		int length;
		// Copies 1024 bytes at a time. read returns -1 at end of file, which ends the loop.
		while ((length = is.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		is.close();
	} catch (Exception e) {
		e.printStackTrace();
	} finally {
		// Closing again after a finished copy does nothing; after a failure it frees the files.
		try {
			if (is != null) is.close();
			if (output != null) output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
/**
 * Opens a chooser for an email that has the backup file attached as a binary stream. filep must
 * already be set by Backup for the attachment to name a file.
 */
protected void Send_Email_Db(int pos) {
	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
			new String[] { "support@mail.example" });
	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Some message text");


	emailIntent.setType("application/octet-stream");
	emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(filep));


	startActivity(Intent.createChooser(emailIntent, "Send e-mail"));
}
/**
 * Adapter for the jump grid. As a non-static inner class it reads and updates the activity's pos,
 * text views, star and dialog directly.
 */
public class CounterSmsAdapter extends BaseAdapter{
	LayoutInflater mLayoutInflator = null;
	/**
	 * Holds the views found in one inflated cell. getView stores it as the cell's tag.
	 */
	private class ViewHolder {
		// holder for GridView Item
		TextView textVsecitem;
		LinearLayout layout_cover;
		ImageView aimage, afavourite;
		TextView a_textcatname, atextdesc, txt_edit, txt_delete;
	};

	ViewHolder holder;
	Activity mActivity;
	Context mContext;
	ArrayList<String> list;

	public CounterSmsAdapter(SmsDetailNotification activity,ArrayList<String> list1) {
		this.mActivity = activity;
		list = list1;

		mLayoutInflator = (LayoutInflater) this.mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// Counts listentity rather than list. Both have the same size, because onCreate adds one
		// string to listprev per entry.
		return listentity.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the message entity at that position, not the index string from list.
		return listentity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;


		// A new cell is inflated on every call, replacing whatever convertView was passed in.
		vi = mLayoutInflator.inflate(R.layout.grid_count_item, null);


		holder = new ViewHolder();
		holder.layout_cover = (LinearLayout)vi.findViewById(R.id.layoutgridcountcover);
		holder.textVsecitem = (TextView) vi.findViewById(R.id.griditemtext);
		vi.setTag(holder);
		Log.d("adppp", "AAA  +"+list.get(position));
		// list holds 0-based index strings, so "4" is shown as 5 to match the 1-based counter.
		holder.textVsecitem.setText(""+(Integer.parseInt(list.get(position))+1));

		holder.layout_cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the dialog, then jumps to the chosen entry and refreshes the counter, text
				// and star.
				dialog.dismiss();
				// position is final so the listener can capture it. Tapping the cell labelled 5
				// sets pos to 4, and the counter then reads "5/n".
				pos = position;
				txt_counter.setText(""+(pos+1)+"/"+listentity.size());
				txt_story_detail.setText(""
						+listentity.get(pos).getDescription());
				fav = listentity.get(pos).getFavourite();
				if(fav.equals("1"))
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				else
					imgbtn_st_fav.setImageResource(R.drawable.star);
			}
		});
		return vi;
	}
}
/**
 * An IOException from createdatabase becomes an Error that ends the activity, and an SQLException
 * from opendatabase is rethrown unchanged. Both calls must succeed before the star listener uses
 * databaseHandler.
 */
private void InitDatabase() {

	try {
		databaseHandler = new DatabaseHandler(this);
		databaseHandler.createdatabase();
	} catch (IOException e) {
		throw new Error("Unable to create database");
	}
	try {
		databaseHandler.opendatabase();
	} catch (SQLException e) {
		throw e;
	}
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Closes the handler opened in InitDatabase, after super.onDestroy has run.
	databaseHandler.close();
}
}
