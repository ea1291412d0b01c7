/*
 * Shows the saved favourite messages for the category picked in a spinner, loading them off the
 * main thread and binding them to a list, with menu actions for rating, sharing, text size and
 * text style. onActivityCreated looks up the views, starts the banner ad, opens the database and
 * fills the spinner. Each spinner selection starts a Loaddata task, which fills listentity in the
 * background and then calls SetData on the main thread. listentity and pos are shared by the
 * selection listener, the background task and the font dialogs, and adp exists only after a load
 * that returned rows.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import com.adapter.SubCategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class FavouriteFragment extends Fragment {

	Spinner spinnermain;
	ListView listviewfavourite;
	SubCategoriesAdapter adp;
	DatabaseHandler databaseHandler;
	/**
	 * 1-based category number: the spinner index plus one, read by the background load and passed
	 * to the adapter.
	 */
	int pos = 0;
	TextView textViewnofavourite;
	/**
	 * Replaced as a whole by each load; SetData and both font dialogs read whatever list is
	 * current.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
	/**
	 * Labels for the size dialog; label i pairs with fontsizeint[i], so "Medium" at index 3 stores
	 * a size of 17.
	 */
	final String fontsize[] = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int fontsizeint[] = { 16, 12, 14, 17, 19 };
	ImageButton random_imgbutt_next, random_imgbutto_prev;
	TextView random_txt_story_detail;
	/**
	 * Labels for the style dialog; only the chosen index is saved, not the label.
	 */
	final String fontstyle[] = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };
	/**
	 * Length of the categories array, used as the bound for the random category pick.
	 */
	int catsize;
	ProgressDialog progress_dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.favourite, container, false);
		v.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		InitUi();
		AdView mAdView = (AdView) getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		setHasOptionsMenu(true);
		InitDatabase();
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
						// Spinner index 0 becomes category 1; index 14 becomes 15, which
						// getDatebyCategorywise treats as a request for a random category.
						pos = pos1 + 1;
						new Loaddata().execute();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

	}

	/**
	 * Preselects the stored position. On Ok it saves both that position and the matching size from
	 * fontsizeint, then redraws the rows so the adapter applies the new size.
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

						// adp is created only by SetData after a load that returned rows, so this
						// check keeps the refresh from touching an adapter that was never built.
						if (listentity.size() > 0) {
							adp.notifyDataSetChanged();
						}
					}
				}).create();
		dialogbox.show();
	}

	/**
	 * Same flow as the size dialog, but only the checked index is saved; rows are redrawn to pick
	 * up the new style.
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
						if (listentity.size() > 0) {
							adp.notifyDataSetChanged();
						}
					}
				}).create();
		dialogbox.show();
	}

	/**
	 * Runs the query on a worker thread while a non-cancelable progress dialog blocks input, then
	 * binds the result on the main thread. pos is read when the background work starts, so a later
	 * selection simply starts another task.
	 */
	class Loaddata extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgDialog();
		}

		@Override
		protected String doInBackground(String... params) {
			int num = pos;
			getDatebyCategorywise(num);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			hideProgDialog();
			// The rows are bound only while the fragment is still shown.
			if (getActivity() != null)
				SetData();
		}

	}

	/**
	 * Uses the light holo theme on Honeycomb and later and the default dialog theme otherwise; the
	 * dialog is kept in the field so hideProgDialog can dismiss it.
	 */
	private void showProgDialog() {
		progress_dialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(getActivity(),
					AlertDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(getActivity());
		}

		progress_dialog.setMessage("Loading..");
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		if (progress_dialog != null && progress_dialog.isShowing())
			progress_dialog.dismiss();
	}

	/**
	 * An empty result shows the no-favourites text and detaches any adapter. Otherwise a new
	 * adapter is built over the current list and category number.
	 */
	protected void SetData() {
		if (listentity.size() == 0) {
			textViewnofavourite.setVisibility(View.VISIBLE);
			listviewfavourite.setAdapter(null);
		} else {
			textViewnofavourite.setVisibility(View.GONE);
			adp = new SubCategoriesAdapter(getActivity(), listentity, 0, 0,
					"english", pos, 0);
			listviewfavourite.setAdapter(adp);
		}
	}

	private void InitUi() {
		spinnermain = (Spinner) getActivity().findViewById(R.id.spinnermainfav);
		listviewfavourite = (ListView) getActivity().findViewById(
				R.id.listviewfavourite);
		textViewnofavourite = (TextView) getActivity().findViewById(
				R.id.textViewnofavourite);
	}

	/**
	 * Any category other than 15 loads its favourites straight into listentity. For 15 a category
	 * is drawn with nextInt(catsize - 2) + 1 and the method recurses with it; with 16 categories
	 * that gives 1 to 14, so one extra level. catsize must be at least 3, or nextInt throws.
	 */
	public void getDatebyCategorywise(int num) {
		if (num != 15) {

			listentity = databaseHandler.getFavouriteMessage(num);
		} else {
			// Category 15 re-queries with a random category number
			Random rnd = new Random();
			rnd.nextInt(catsize - 1);
			getDatebyCategorywise(rnd.nextInt(catsize - 1 - 1) + 1);
		}
	}

	/**
	 * The database is created before it is opened. A create failure is rethrown as an Error and an
	 * open failure propagates as SQLException, so either one stops the fragment.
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
				.setEnabled(false).setTitle("Free Apps");

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The intent variable declared under menu_1 is reassigned under menu_5, because all cases
		// share one switch scope. The result of super is returned for every item, handled or not.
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
		}
		return super.onOptionsItemSelected(item);
	}
}
