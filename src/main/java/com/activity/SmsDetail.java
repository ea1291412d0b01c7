/*
 * Shows one message at a time from a list handed over in the launching intent, and lets the user
 * move through it with previous/next buttons, horizontal flings, or a numbered grid dialog. Every
 * way of moving sets the shared index pos, then refreshes the counter, the message body and the
 * favourite star from listentity.get(pos). A favourite tap writes the flag both into the in-memory
 * entity and into the database through DatabaseHandler, keyed by positiontable. A popup and the
 * options menu offer font size and style choices, which are stored through SettingPrefrenceValue
 * and reapplied to the message view, plus share and store links. InitDatabase runs in onCreate
 * before any favourite tap can reach the handler, and onDestroy closes it.
 */
package com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adapter.CategoriesAdapter;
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

/**
 * The activity is its own click listener so ApplyGesture can make the two cover layouts clickable.
 */
public class SmsDetail extends AppCompatActivity implements View.OnClickListener {
	RelativeLayout sms_main_cover,storymain_coversss;
	DatabaseHandler databaseHandler;
	GestureDetector gestureDetector;
	CategoriesAdapter adp;
	/**
	 * Holds the strings "0" to "n-1", one per entry of listentity, built in onCreate; the grid
	 * dialog shows each one plus one as a cell label.
	 */
	ArrayList<String> listprev=new ArrayList<String>();


	View.OnTouchListener gestureListener;
	int textcolor;
	int count=0;
	TextView txt_story_detail,txt_counter,txtmoree;
	String fav;
	Dialog dialog;
	/**
	 * pos is the current index into listentity and is shared by the buttons, the fling handler and
	 * the grid cells; positiontable is passed unchanged to every favourite database call.
	 */
	int pos,positiontable;
	ImageButton butto_prev,butt_next,btn_st_copy,btn_st_share,imgbtn_st_fav;
	ImageView imgexploresss;
	ArrayList<ShowDataEntity> listentity;
	/**
	 * A fling counts only when horizontal travel is over 120 px, vertical drift is at most 250 px
	 * and horizontal speed is over 200 px/s.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * fontsize and fontsizeint are parallel: the index picked in the size dialog selects the
	 * number stored, so "Small" at index 2 stores 14.
	 */
	final String[] fontsize={"Default","Tiny","Small","Medium","Large"};
	final int [] fontsizeint={16,12,14,17,19};
	/**
	 * Only the index picked from these labels is stored; the typeface it maps to comes from
	 * SettingPrefrenceValue.SettypeFace.
	 */
	final String[] fontstyle={"Adorable","Aspire","Astigma","Boomerang","Calligrapher","Kids","San","Serief","Monospace","Default"};
	PopupWindow pwMyPopWindow_second;
	private Animation animnext,animprevious;
	/**
	 * A type of 1 from the intent hides the favourite button; any other value shows it.
	 */
	int type=0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storydetail);
		txtmoree=(TextView)findViewById(R.id.txtmoree);
		AdView mAdView = findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);


		Toolbar toolbar_detail = (Toolbar) findViewById(R.id.toolbar_detail);
		setSupportActionBar(toolbar_detail);

		getSupportActionBar().setTitle("Love Messages");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// A stored "text" colour of 0 is read as unset and falls back to colorPrimary1, so a
		// colour whose int value is exactly 0 can never be applied.
		SharedPreferences spcolor=getSharedPreferences("colors", Context.MODE_PRIVATE);
		// The database must be open before the favourite listener can run, and the popup is built
		// once here so txtmoree only toggles it.
		InitDatabase();
		iniPopupWindow_second();
		textcolor=spcolor.getInt("text", 0);

		txt_counter=(TextView)findViewById(R.id.txt_counter);
		animnext = AnimationUtils.loadAnimation(SmsDetail.this, R.anim.popup_sideon);
		animprevious= AnimationUtils.loadAnimation(SmsDetail.this, R.anim.pop_sideoff);
		txt_story_detail=(TextView)findViewById(R.id.txt_story_detail);
		butto_prev=(ImageButton)findViewById(R.id.imgbutto_prev);
		butt_next=(ImageButton)findViewById(R.id.imgbutt_next);
		btn_st_share=(ImageButton)findViewById(R.id.imgbtn_st_share);
		btn_st_copy=(ImageButton)findViewById(R.id.imgbtn_st_copy);
		imgbtn_st_fav=(ImageButton)findViewById(R.id.imgbtn_st_fav);
		imgexploresss=(ImageView)findViewById(R.id.imgexploresss);
		sms_main_cover=(RelativeLayout)findViewById(R.id.sms_main_cover);
		storymain_coversss=(RelativeLayout)findViewById(R.id.storymain_coversss);
		// Runs after both cover layouts are found, because it attaches listeners to them.
		ApplyGesture();

		Intent in=getIntent();
		// The intent must carry extras with pos, positiontable and the parcelable list, and pos
		// must be a valid index into that list.
		pos=in.getExtras().getInt("pos");

		type=in.getIntExtra("type",0);
		positiontable=in.getExtras().getInt("positiontable");
		listentity=in.getParcelableArrayListExtra("sentitynew");

		// The counter is 1-based: pos 0 in a list of 10 shows "1/10".
		txt_counter.setText((pos+1)+"/"+listentity.size());
		fav=listentity.get(pos).getFavourite();
		if(type==1){
			imgbtn_st_fav.setVisibility(View.GONE);
		}else {
			imgbtn_st_fav.setVisibility(View.VISIBLE);
		}
		// A favourite flag of "1" shows the pressed star; any other non-null value shows the empty
		// one.
		if(fav.equals("1")){
			imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		}else {
			imgbtn_st_fav.setImageResource(R.drawable.star);
		}



		for(int i=0;i<listentity.size();i++) {

			Log.d("valll " + i, "AA " + listentity.get(i).getContent());
		}

		if(textcolor==0){
			txt_story_detail.setTextColor(getResources().getColor(R.color.colorPrimary1));
		}
		else{
			txt_story_detail.setTextColor(textcolor);
		}
		txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(SmsDetail.this));
		txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(SmsDetail.this));

		for(int i=0;i<listentity.size();i++) {
			listprev.add(i + "");
		}

		// The marker literal is stripped here and again on share, copy and every navigation step,
		// so shared or copied text matches what is shown.
		txt_story_detail.setText(listentity.get(pos).getDescription().replace("sms4smile",""));

		btn_st_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				sendIntent.putExtra(Intent.EXTRA_TEXT, ""+listentity.get(pos).getDescription().replace("sms4smile",""));
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		});

		btn_st_copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				copyToClipboard(""+listentity.get(pos).getDescription().replace("sms4smile",""));
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
			}
		});

		butto_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// At the first message the tap does nothing; there is no wrap-around to the end.
				if(pos>0){
					pos--;
					sms_main_cover.startAnimation(animprevious);
					txt_counter.setText((pos+1)+"/"+listentity.size());
					txt_story_detail.setText(""+listentity.get(pos).getDescription().replace("sms4smile",""));
					fav=listentity.get(pos).getFavourite();
					count++;
					if(count==5){
						count=0;
					}if(fav.equals("1")){
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					}else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
				}
			}
		});

		butt_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// With 10 messages the last valid pos is 9, so a tap at pos 9 does nothing.
				if(pos<listentity.size()-1){
					pos++;
					sms_main_cover.startAnimation(animnext);
					txt_counter.setText((pos+1)+"/"+listentity.size());
					txt_story_detail.setText(""+listentity.get(pos).getDescription().replace("sms4smile",""));
					fav=listentity.get(pos).getFavourite();
					count++;
					if(count==5){
						count=0;
					}
					if(fav.equals("1")){
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					}else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}
				}
			}
		});
		imgexploresss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShowSmsCounterDialog();
			}
		});

		txtmoree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (pwMyPopWindow_second.isShowing()) {
					pwMyPopWindow_second.dismiss();
				} else {
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}
			}
		});

		imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The flag is read again from the entity rather than from fav, and the entity is
				// changed in memory as well as in the database, so returning to this message later
				// shows the new state.
				fav=listentity.get(pos).getFavourite();
				if(fav.equals("1")){
					listentity.get(pos).setFavourite("0");
					imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(pos).getId(),positiontable);
				}else {
					listentity.get(pos).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(pos).getId(),positiontable);
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});

	}
	/**
	 * A new Dialog is created on each call and stored in the dialog field, which the grid cell
	 * click handler dismisses.
	 */
	protected void ShowSmsCounterDialog() {
		dialog=new Dialog(this);
		dialog.getWindow();
		dialog.setTitle("Go to Sms");
		dialog.setContentView(R.layout.counter_dialog);
		dialog.setCancelable(true);
		dialog.show();

		GridView gridalldialog=(GridView)dialog.findViewById(R.id.gridalldialog);
		// The adapter takes its count from listentity and its labels from listprev; both have the
		// same length because listprev is built from listentity.
		CounterSmsAdapter  smsadp=new CounterSmsAdapter(SmsDetail.this,listprev);
		gridalldialog.setAdapter(smsadp);

	}
	@SuppressWarnings("deprecation")
	public void copyToClipboard(String text) {
		try{
			int sdk = Build.VERSION.SDK_INT;
			// Below API 11 only android.text.ClipboardManager exists; newer releases take ClipData.
			if (sdk < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = ClipData.newPlainText("Copy",text);
				clipboard.setPrimaryClip(clip);
			}
		}
		catch(Exception ex){

		}
	}

	/**
	 * Copies the app's database file in 1 KB chunks. The copy is named after the current date-time
	 * in the default locale format plus ".sqlite", and filep keeps it for Send_Email_Db.
	 */
	protected void Backup(){
		FileInputStream in = null;
		OutputStream out = null;
		try {
			File currentDB = getDatabasePath("smsmain.sqlite");
			in = new FileInputStream(currentDB);

			Calendar cal = Calendar.getInstance();
			String date=DateFormat.getDateTimeInstance().format(cal.getTime());

			filep = new File(Environment.getExternalStorageDirectory(), ""+date+".sqlite");
			out = new FileOutputStream(filep);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// bytes actually read.
			while ((length = in .read(buffer)) > 0)
				out.write(buffer, 0, length);
			out.flush();
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing again after a finished copy does nothing; after a failure it frees the files.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * filep is set only by Backup, so Backup has to run before Send_Email_Db for an attachment to
	 * exist.
	 */
	File filep;
	/**
	 * Builds an ACTION_SEND intent typed application/octet-stream, attaches the file in filep as
	 * EXTRA_STREAM, and lets the user pick the app through a chooser.
	 */
	protected void Send_Email_Db(int pos){
		Intent emailIntent2 = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent2.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "backup@mail.example" });
		emailIntent2.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
		emailIntent2.putExtra(android.content.Intent.EXTRA_TEXT, "Some message text");
		emailIntent2.setType("application/octet-stream");
		emailIntent2.putExtra(android.content.Intent.EXTRA_STREAM,Uri.fromFile(filep));

		startActivity(Intent.createChooser(emailIntent2, "Send e-mail"));
	}


	/**
	 * An IOException while creating the database becomes an Error that stops the activity; an
	 * SQLException while opening it is rethrown unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandler=new DatabaseHandler(this);
			databaseHandler.createdatabase();


		} catch (IOException e) {

			throw new Error("Unable to create database");

		}
		try {

			databaseHandler.opendatabase();

		}catch(SQLException sqle){

			throw sqle;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handler that InitDatabase opened.
		databaseHandler.close();
	}


	/**
	 * Registering the empty onClick makes both layouts clickable. When the detector returns false
	 * for the down event, the view still claims the touch and keeps receiving the move and up
	 * events the detector needs to spot a fling.
	 */
	private void ApplyGesture() {
		// Gesture detection
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);

		sms_main_cover.setOnClickListener(this);
		sms_main_cover.setOnTouchListener(gestureListener);
	}

	/**
	 * Turns horizontal flings into message steps: a start x of 400 and an end x of 200 is a 200 px
	 * leftward move, over 120, so it advances; the reverse goes back. It returns false in every
	 * case, and any exception inside is caught and ignored.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		                       float velocityY) {
			try {
				// Rejects mostly vertical gestures before either direction is tested.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;
				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (pos < listentity.size()-1 ) {
						pos++;
						sms_main_cover.startAnimation(animnext);
						txt_counter.setText((pos+1)+"/"+listentity.size());
						txt_story_detail.setText(listentity.get(pos).getDescription().replace("sms4smile",""));
						fav=listentity.get(pos).getFavourite();
						count++;
						if(count==5){
							count=0;
						}
						if(fav.equals("1")){
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						}else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}
					}
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (pos > 0) {
						pos--;
						sms_main_cover.startAnimation(animprevious);
						txt_counter.setText((pos+1)+"/"+listentity.size());
						txt_story_detail.setText(listentity.get(pos).getDescription().replace("sms4smile",""));
						fav=listentity.get(pos).getFavourite();
						count++;
						if(count==5){
							count=0;
						}
						if(fav.equals("1")){
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						}else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}
					}

				}
			} catch (Exception e) {
			}
			return false;
		}

	}

	/**
	 * Left empty on purpose: it exists only so the layouts become clickable in ApplyGesture.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * Builds the "more" popup from more_dialog. Each item dismisses the popup before acting, and
	 * the size comes from measuring the content.
	 */
	void iniPopupWindow_second()
	{
		LayoutInflater inflater = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.more_dialog,null,false);
		TextView txtmorerateus=(TextView)layout.findViewById(R.id.txtmorerateus);
		TextView txtmoreshare=(TextView)layout.findViewById(R.id.txtmoreshare);
		TextView txtmorefontstyle=(TextView)layout.findViewById(R.id.txtmorefontstyle);
		TextView txtmorefontsize=(TextView)layout.findViewById(R.id.txtmorefontsize);
		LinearLayout ln=(LinearLayout)layout.findViewById(R.id.lnmaindialog);

		pwMyPopWindow_second = new PopupWindow(layout);
		pwMyPopWindow_second.setFocusable(true);
		txtmorerateus.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pwMyPopWindow_second.dismiss();
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
				startActivity(i);
			}

		});

		txtmoreshare.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pwMyPopWindow_second.dismiss();
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Love Messages app \nIt is a best app for love messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.almelix.lovesms");
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}

		});
		txtmorefontstyle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pwMyPopWindow_second.dismiss();
				ShowFontStyleDialog();
			}

		});
		txtmorefontsize.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pwMyPopWindow_second.dismiss();
				ShowFontSizeDialog();
			}

		});
		// measure(0, 0) passes UNSPECIFIED specs, so the measured size is the content's natural
		// size; the popup then gets 40 px extra width and 2 px extra height.
		ln.measure(0, 0);
		pwMyPopWindow_second.setWidth(ln.getMeasuredWidth() + 40);
		pwMyPopWindow_second.setHeight(ln.getMeasuredHeight() + 2);
		pwMyPopWindow_second.setBackgroundDrawable(getResources().getDrawable(R.drawable.rowitemback));
		// Together with the background drawable, this lets a tap outside the popup close it.
		pwMyPopWindow_second.setOutsideTouchable(true);
	}

	/**
	 * The stored index is checked in advance; on Ok the checked index is saved and its size from
	 * fontsizeint is stored, so choosing "Large" saves index 4 and size 19.
	 */
	private void ShowFontSizeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Font Size");
		builder.setSingleChoiceItems(fontsize,SettingPrefrenceValue.GettextSizeposition(this), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
						SettingPrefrenceValue.SettextSizeposition(SmsDetail.this,selectedPosition);
						SettingPrefrenceValue.SettextSize(SmsDetail.this,fontsizeint[selectedPosition]);
						// Both typeface and size are read back from storage and applied, so the
						// view matches what was just saved.
						txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(SmsDetail.this));
						txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(SmsDetail.this));

					}
				})
				.show();
	}
	/**
	 * Same flow as the size dialog, but only the style index is stored before the typeface is
	 * reapplied.
	 */
	private void ShowFontStyleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Font Style");
		builder.setSingleChoiceItems(fontstyle,SettingPrefrenceValue.Getfontstyle(this), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
						SettingPrefrenceValue.Setfontstyle(SmsDetail.this,selectedPosition);
						txt_story_detail.setTypeface(SettingPrefrenceValue.SettypeFace(SmsDetail.this));
						txt_story_detail.setTextSize(SettingPrefrenceValue.GettextSize(SmsDetail.this));
					}
				})
				.show();
	}
	/**
	 * Inflates the main menu and retitles items 1 to 5; item 6 is hidden and disabled, so it never
	 * shows.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.menu_1)
				.setVisible(true)
				.setEnabled(true)
				.setTitle("Rate Us");
		menu.findItem(R.id.menu_2)
				.setVisible(true)
				.setEnabled(true)
				.setTitle("Share");
		menu.findItem(R.id.menu_3)
				.setVisible(true)
				.setEnabled(true)
				.setTitle("Font Size");
		menu.findItem(R.id.menu_4)
				.setVisible(true)
				.setEnabled(true)
				.setTitle("Font Style");
		menu.findItem(R.id.menu_5)
				.setVisible(true)
				.setEnabled(true)
				.setTitle("More Apps");
		menu.findItem(R.id.menu_6)
				.setVisible(false)
				.setEnabled(false)
				.setTitle("Free Apps");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity but does not return; the later id checks do not match it, so
		// control reaches the super call.
		if(item.getItemId() == android.R.id.home){
			        /* When home is clicked, finish the Activity. */
			finish();
		}
		// Handle item selection
		item.getItemId();
		if (item.getItemId() == R.id.menu_1) {
			Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
			startActivity(i);
		}
		if(item.getItemId() == R.id.menu_2){
			{
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Love Messages app \nIt is a best app for love messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.almelix.lovesms");
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		}
		if (item.getItemId() == R.id.menu_3) {
			ShowFontSizeDialog();
		}
		if (item.getItemId() == R.id.menu_4) {
			ShowFontStyleDialog();
		}

		// Opens a Play Store developer page through ACTION_VIEW.
		if (item.getItemId() == R.id.menu_5) {
			Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
			startActivity(i);
		}
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Backs the "Go to Sms" grid with one cell per message; each cell sets pos directly instead of
	 * stepping one message at a time.
	 */
	public class CounterSmsAdapter extends BaseAdapter {
		Activity mActivity;
		LayoutInflater mLayoutInflator = null;
		ArrayList<String> list ;
		ViewHolder holder;
		Context mContext;
		Typeface  monst1;

		public CounterSmsAdapter(SmsDetail smsDetail, ArrayList<String> listobj) {
			mActivity = smsDetail;
			this.list = listobj;
			// The Montserrat typeface is loaded from assets once per adapter and reused for every
			// cell.
			monst1=Typeface.createFromAsset(getAssets(), "MontserratRegular.ttf");
			mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return listentity.size();

		}

		@Override
		public Object getItem(int position) {

			return listentity.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh cell and holder instead of reusing convertView.
			convertView = mLayoutInflator.inflate(R.layout.grid_count_item, null);
			holder = new ViewHolder();
			holder.layout_cover = (LinearLayout) convertView.findViewById(R.id.layoutgridcountcover);
			holder.textVsecitem = (TextView) convertView.findViewById(R.id.griditemtext);

			convertView.setTag(holder);

			Log.d("adppp","AAA  +"+list.get(position));
			holder.textVsecitem.setTypeface(monst1);
			// The label is the stored index plus one, so the string "4" shows as "5".
			holder.textVsecitem.setText(""+(Integer.parseInt(list.get(position))+1));

			holder.layout_cover.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					  dialog.dismiss();
						// Jumps straight to the tapped message and shows its star. Tapping cell "5"
						// sets pos to 4 and the counter to "5/n".
						pos=position;
						txt_counter.setText((pos+1)+"/"+listentity.size());
						txt_story_detail.setText(""+listentity.get(pos).getDescription().replace("sms4smile",""));
						fav=listentity.get(pos).getFavourite();
						if(fav.equals("1")){
							imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
						}else {
							imgbtn_st_fav.setImageResource(R.drawable.star);
						}

				}
			});
			return convertView;
		}

		/**
		 * Only layout_cover and textVsecitem are filled in by getView.
		 */
		private class ViewHolder {
			TextView a_textcatname;
			ImageView aimage;
			TextView atextdesc;
			TextView txt_edit, txt_delete;
			ImageView afavourite;
			LinearLayout layout_cover;
			TextView textVsecitem;
		}
	}
}
