/*
 * Shows a random stored message whenever the device is tilted sideways, and lets the user share,
 * copy or star the message on screen. onActivityCreated finds the activity's views, opens the
 * database and registers the fragment for accelerometer events. onPause and onResume stop and
 * restart those events, and onDestroyView closes the database. A sensor event whose x reading
 * outweighs its y draws a category with GetDbPos and asks the database for a random message of it,
 * and only a non-empty result replaces pos and listentity and goes to SetData. The share, copy and
 * favourite buttons all act on that first row and on pos.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adapter.CategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class TiltFragment extends Fragment implements SensorEventListener {
	Spinner spinnermain;
	DatabaseHandler databaseHandler;
	ProgressDialog progress_dialog;
	ImageButton random_imgbutto_prev;
	ImageButton random_imgbutt_next;
	TextView random_txt_story_detail;
	CategoriesAdapter adp;
	int catsize;
	/**
	 * Category of the message on screen. It stays 0 until a tilt loads one, and the favourite
	 * button passes it to the database together with the message id.
	 */
	int pos = 0;
	ImageButton random_imgbtn_st_share, random_imgbtn_st_copy,
			random_imgbtn_st_fav;

	/**
	 * Empty until a tilt finds rows, then the rows of the latest non-empty query. Each button
	 * returns early while it is empty and otherwise reads only the first row.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	Context context;

	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	/**
	 * Parallel to fontsize, so the checked index picks the stored size. For example, index 3,
	 * Medium, stores 17.
	 */
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.random, container, false);
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// InitUi must run first because the click listeners below need its buttons. InitDatabase
		// must run before the sensor is registered because an event can arrive and query at once.
		InitUi();
		InitDatabase();

		mSensorManager = (SensorManager) getActivity().getSystemService(
				Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorManager.registerListener(this, mAccelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		random_imgbtn_st_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is shared before a tilt has loaded a message.
				if (listentity.size() == 0)
					return;
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				// The marker text is stripped before sharing.
				sharingIntent
						.putExtra(
								android.content.Intent.EXTRA_TEXT,
								listentity.get(0)
										.getDescription()
										.replace(
												"sms4smile",
												"")
										+ "\nFor send more message, greetings and more download this app(Diwali Special) from google play in free https://play.google.com/store/apps/details?id=com.almelix.diwalispecial");
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
		random_imgbtn_st_copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listentity.size() == 0)
					return;
				// Copies the same stripped text the share sends, without the appended link.
				copyToClipboard(""
						+ listentity.get(0).getDescription()
								.replace("sms4smile", ""));
				Toast.makeText(getActivity(), "Copy", Toast.LENGTH_LONG).show();
			}
		});
		random_imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The value "1" marks a favourite. Any other value is treated as not favourite and
				// toggles to "1". Before a tilt there is no message to mark.
				if (listentity.size() == 0)
					return;
				if (listentity.get(0).getFavourite().equals("1")) {
					listentity.get(0).setFavourite("0");
					random_imgbtn_st_fav.setImageResource(R.drawable.star);
					// pos is the category of the message the last tilt loaded.
					databaseHandler.removefavvalue(listentity.get(0).getId(),
							pos);
				} else {
					listentity.get(0).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(0).getId(), pos);
					random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});
	}

	private void ShowFontSizeDialog() {

		new AlertDialog.Builder(getActivity())
				.setTitle("Font Size")
				.setSingleChoiceItems(
						fontsize,
						SettingPrefrenceValue.GettextSizeposition(getActivity()),
						null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						int selectedPosition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();

						SettingPrefrenceValue.SettextSizeposition(
								getActivity(), selectedPosition);
						SettingPrefrenceValue.SettextSize(getActivity(),
								fontsizeint[selectedPosition]);
						// Both the stored style and size are reapplied to the text view right
						// away, so the change shows without waiting for the next tilt.
						random_txt_story_detail.setTypeface(SettingPrefrenceValue
								.SettypeFace(getActivity()));
						random_txt_story_detail.setTextSize(SettingPrefrenceValue
								.GettextSize(getActivity()));
					}
				}).show();
	}

	private void ShowFontStyleDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("Font Style")
				.setSingleChoiceItems(fontstyle,
						SettingPrefrenceValue.Getfontstyle(getActivity()), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						int selectedPosition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();
						SettingPrefrenceValue.Setfontstyle(getActivity(),
								selectedPosition);
						random_txt_story_detail.setTypeface(SettingPrefrenceValue
								.SettypeFace(getActivity()));
						random_txt_story_detail.setTextSize(SettingPrefrenceValue
								.GettextSize(getActivity()));
					}
				}).show();
	}

	/**
	 * Uses the older text clipboard below Honeycomb and a plain-text ClipData from Honeycomb on.
	 * Any exception is swallowed, so the caller's Copy toast appears either way.
	 */
	public void copyToClipboard(String source) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getActivity()
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(source);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
						.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copy", source);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception exception) {
		}
	}

	/**
	 * Shows the first row of listentity and sets the star from its favourite flag, pressed for "1"
	 * and plain otherwise. The caller has to make sure the list has a row.
	 */
	protected void SetData() {
		if (listentity.get(0).getFavourite().equals("1")) {
			random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		} else
			random_imgbtn_st_fav.setImageResource(R.drawable.star);
		random_txt_story_detail.setText(""
				+ listentity.get(0).getDescription().replace("sms4smile", ""));
	}

	/**
	 * All views are found through the activity, so the layout inflated in onCreateView must
	 * already be attached when onActivityCreated calls this.
	 */
	private void InitUi() {
		spinnermain = (Spinner) getActivity().findViewById(R.id.spinnermain);
		random_imgbutto_prev = (ImageButton) getActivity().findViewById(
				R.id.random_imgbutto_prev);
		random_imgbutt_next = (ImageButton) getActivity().findViewById(
				R.id.random_imgbutt_next);

		random_imgbtn_st_copy = (ImageButton) getActivity().findViewById(
				R.id.random_imgbtn_st_copy);
		random_imgbtn_st_fav = (ImageButton) getActivity().findViewById(
				R.id.random_imgbtn_st_fav);
		random_imgbtn_st_share = (ImageButton) getActivity().findViewById(
				R.id.random_imgbtn_st_share);
		random_txt_story_detail = (TextView) getActivity().findViewById(
				R.id.random_txt_story_detail);
	}

	/**
	 * Puts random rows of a category into listentity without touching the views.
	 */
	public void getDatebyCategorywise(int position) {
		Log.d("postttt", "AA " + position);
		// Position 15 is redirected to a random position from 1 to catsize - 2. Any other position
		// loads a random message of that position.
		if (position != 15) {
			listentity = databaseHandler.getRandomSmsMessage(position);

		} else {
			Random r = new Random();
			r.nextInt(catsize - 1);
			// For example, with catsize 12 this is nextInt(10) + 1, giving 1 to 10, and the draw
			// on the line above is discarded.
			getDatebyCategorywise(r.nextInt(catsize - 1 - 1) + 1);
		}
	}

	/**
	 * Creates the database through DatabaseHandler, then opens it. A create failure becomes an
	 * Error, and an open failure is rethrown unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandler = new DatabaseHandler(getActivity());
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
	public void onResume() {
		super.onResume();
		// Together with onPause, this reads tilts only while the fragment is resumed. On first
		// start the listener has already been registered in onActivityCreated.
		mSensorManager.registerListener(this, mAccelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The handler is closed along with the view, and the next onActivityCreated builds and
		// opens a new one.
		databaseHandler.close();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] and values[1] are acceleration along the device's x and y axes, gravity
		// included.
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		// a sideways tilt loads a random message
		if (Math.abs(x) > Math.abs(y)) {
			Log.d("Status", "LeftNop");

			// Held upright, gravity sits mostly on y, about 9.8 against near 0 on x, so nothing
			// loads. Turned on its side, the values swap and every event loads again, so the
			// message keeps changing while the device stays sideways.
			int drawnpos = GetDbPos();
			ArrayList<ShowDataEntity> drawn = databaseHandler.getRandomSmsMessage(drawnpos);
			// The message and its star are shown only when the query returns at least one row,
			// and an empty result leaves the old message, its category and star in place.
			if (drawn.size() > 0) {
				pos = drawnpos;
				listentity = drawn;
				SetData();
			}

		}

	}

	/**
	 * Draws a category from 1 to 11, regardless of catsize.
	 */
	private int GetDbPos() {
		Random r = new Random();
		r.nextInt(10);
		// The first draw is discarded. This one gives 0..10, so every category 1..11 can come.
		return r.nextInt(11) + 1;
	}

}
