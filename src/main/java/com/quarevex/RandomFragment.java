/*
 * Shows one randomly drawn message at a time from the category picked in a spinner, with buttons
 * to draw another, share, copy and toggle its favourite mark, plus the same menu actions as the
 * favourites screen. onActivityCreated finds the views, opens the database, starts the ad and
 * wires the listeners. Spinner selections and the next button both query the database on the main
 * thread into listentity and then call SetData. Every button handler and SetData read only the
 * first entry of listentity, so each query must return at least one row. The database is closed in
 * onDestroyView and reopened by the next onActivityCreated.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adapter.CategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class RandomFragment extends Fragment {

	Spinner spinnermain;
	CategoriesAdapter adp;
	DatabaseHandler databaseHandler;
	/**
	 * 1-based category number, used for drawing and also passed when a favourite mark is stored or
	 * removed.
	 */
	int pos = 0;
	/**
	 * Holds the latest draw; only index 0 is ever read.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	/**
	 * Parallel to fontsizeint: label i stores size fontsizeint[i], for example "Tiny" at index 1
	 * stores 12.
	 */
	final String fontsize[] = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int fontsizeint[] = { 16, 12, 14, 17, 19 };
	ImageButton random_imgbutt_next, random_imgbutto_prev,
			random_imgbtn_st_copy, random_imgbtn_st_fav, random_imgbtn_st_share;
	TextView random_txt_story_detail;
	final String fontstyle[] = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };
	/**
	 * Incremented by the next button and wrapped from 8 back to 0, so it stays in 0 to 7.
	 */
	int count = 0;
	int catsize;
	ProgressDialog progress_dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.random, container, false);
		v.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		InitUi();
		InitDatabase();
		AdView mAdView = (AdView) getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		setHasOptionsMenu(true);
		String categories[] = getResources().getStringArray(R.array.categories);
		catsize = categories.length;
		ArrayAdapter<String> adp1 = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, categories);
		adp1.setDropDownViewResource(R.layout.spinner_item);
		spinnermain.setAdapter(adp1);
		spinnermain
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos1, long id) {
						// Index 14 becomes category 15, which getDatebyCategorywise replaces with
						// a random category.
						pos = pos1 + 1;

						getDatebyCategorywise(pos);
						SetData();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		random_imgbutt_next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// After 7, the next press sets it to 8 and it wraps back to 0.
				count = count + 1;
				if (count == 8)
					count = 0;

				// Draws again from the same category. The new list replaces the old one, so an
				// earlier draw cannot be shown again from here.
				getDatebyCategorywise(pos);
				SetData();
				
			}
		});

		// Shares the first entry's text with an empty subject, after removing every occurrence of
		// the marker string from it.
		random_imgbtn_st_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				share.putExtra(Intent.EXTRA_SUBJECT, "");
				share.putExtra(Intent.EXTRA_TEXT,
						""
								+ listentity
										.get(0)
										.getDescription()
										.replace(
												"sms4smile",
												""));
				startActivity(Intent.createChooser(share, "Share via"));
			}
		});

		// Copies the same text the share button sends. The toast appears even if the copy fails,
		// because copyToClipboard drops its own errors.
		random_imgbtn_st_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copyToClipboard(""
						+ listentity
								.get(0)
								.getDescription()
								.replace(
										"sms4smile",
										""));
				Toast.makeText(getActivity(), "Copy", Toast.LENGTH_LONG).show();
			}
		});

		// Flips the string flag between "1" and "0" on the entry in memory, swaps the star icon
		// and writes the change to the database by entry id and category. This keeps the icon in
		// step with the flag without a reload.
		random_imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listentity.get(0).getFavourite().equals("1")) {
					listentity.get(0).setFavourite("0");
					random_imgbtn_st_fav
							.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(0).getId(),
							pos);
				} else {
					listentity.get(0).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(0).getId(), pos);
					random_imgbtn_st_fav
							.setImageResource(R.drawable.star_pressed);
				}
			}
		});

	}

	/**
	 * Only one text view is shown, so the saved typeface and size are applied to it directly
	 * instead of through an adapter.
	 */
	private void ShowFontSizeDialog() {
		final AlertDialog dialogbox = new AlertDialog.Builder(getActivity())
				.setTitle("Font Size")
				.setSingleChoiceItems(fontsize,
						SettingPrefrenceValue.GettextSizeposition(getActivity()),
						null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						ListView lv = ((AlertDialog) dialog).getListView();
						int checkedposition = lv.getCheckedItemPosition();
						SettingPrefrenceValue.SettextSizeposition(getActivity(),
								checkedposition);
						SettingPrefrenceValue.SettextSize(getActivity(),
								fontsizeint[checkedposition]);

						random_txt_story_detail.setTypeface(SettingPrefrenceValue
								.SettypeFace(getActivity()));
						random_txt_story_detail.setTextSize(SettingPrefrenceValue
								.GettextSize(getActivity()));

					}
				}).create();
		dialogbox.show();
	}

	/**
	 * Saves the checked style index, then reapplies both typeface and size to the message view.
	 */
	private void ShowFontStyleDialog() {
		final AlertDialog dialogbox = new AlertDialog.Builder(getActivity())
				.setTitle("Font Style")
				.setSingleChoiceItems(fontstyle,
						SettingPrefrenceValue.Getfontstyle(getActivity()), null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						ListView lv = ((AlertDialog) dialog).getListView();
						int checkedposition = lv.getCheckedItemPosition();
						SettingPrefrenceValue.Setfontstyle(getActivity(),
								checkedposition);
						random_txt_story_detail.setTypeface(SettingPrefrenceValue
								.SettypeFace(getActivity()));
						random_txt_story_detail.setTextSize(SettingPrefrenceValue
								.GettextSize(getActivity()));
					
					}
				}).create();
		dialogbox.show();
	}

	/**
	 * Before Honeycomb it uses the legacy text clipboard; on newer builds it sets a plain-text
	 * clip labelled "Copy". Any exception is caught and dropped.
	 */
	@SuppressWarnings({ "deprecation" })
	public void copyToClipboard(String text) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity()
						.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
						.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("Copy", text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Sets the star icon from the first entry's flag and shows that entry's text with the marker
	 * string removed; an empty listentity makes get(0) throw.
	 */
	protected void SetData() {

		if (listentity.get(0).getFavourite().equals("1")) {
			random_imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		} else {
			random_imgbtn_st_fav.setImageResource(R.drawable.star);
		}

		random_txt_story_detail.setText(""
				+ listentity.get(0).getDescription().replace("sms4smile", ""));
	}

	/**
	 * Views are looked up in the activity's hierarchy. The saved typeface and size are then
	 * applied, so the message text matches the settings before the first draw.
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

		random_txt_story_detail.setTypeface(SettingPrefrenceValue
				.SettypeFace(getActivity()));
		random_txt_story_detail.setTextSize(SettingPrefrenceValue
				.GettextSize(getActivity()));
	}

	/**
	 * Any category other than 15 draws a random message from it into listentity. For 15 a category
	 * is picked with nextInt(catsize - 2) + 1 and the method recurses; with 16 categories that is
	 * 1 to 14. catsize must be at least 3, or nextInt throws.
	 */
	public void getDatebyCategorywise(int num) {
		Log.d("postttt", "AA " + num);
		if (num != 15) {
			listentity = databaseHandler.getRandomSmsMessage(num);
		} else {
			// Category 15 re-queries with a random category number
			Random rnd = new Random();
			rnd.nextInt(catsize - 1);
			getDatebyCategorywise(rnd.nextInt(catsize - 1 - 1) + 1);
		}
	}

	/**
	 * Creates the database, then opens it. A create failure becomes an Error and an open failure
	 * propagates as SQLException.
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
	public void onDestroyView() {
		super.onDestroyView();
		databaseHandler.close();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.menu_1).setVisible(true)
				.setEnabled(true).setTitle("Rate Us");
		menu.findItem(R.id.menu_2).setVisible(true)
				.setEnabled(true).setTitle("Share");
		menu.findItem(R.id.menu_3).setVisible(true)
				.setEnabled(true).setTitle("Font Size");
		menu.findItem(R.id.menu_4).setVisible(true)
				.setEnabled(true).setTitle("Font Style");
		menu.findItem(R.id.menu_5).setVisible(true)
				.setEnabled(true).setTitle("More Apps");
		menu.findItem(R.id.menu_6).setVisible(false)
				.setEnabled(false).setTitle("Privacy Policy");

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Under menu_6 the reused intent variable opens the same address as menu_1. The result of
		// super is returned for every item.
		switch (item.getItemId()) {
		case R.id.menu_1:
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
			startActivity(intent);

			break;

		case R.id.menu_2:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			share.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
			String ShareBody = "Hi I have downloaded Love Messages app \nIt is a best app for love messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.almelix.lovesms";
			share.putExtra(Intent.EXTRA_TEXT, ShareBody);
			startActivity(Intent.createChooser(share, "Share via"));
			break;
		case R.id.menu_3:
			ShowFontSizeDialog();
			break;
		case R.id.menu_4:
			ShowFontStyleDialog();
			break;

		case R.id.menu_5:
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=example_developer"));
			startActivity(intent);
			break;

		case R.id.menu_6:
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
			startActivity(intent);
			break;

		}
		return super.onOptionsItemSelected(item);
	}

}
