/*
 * Searches stored messages for entered text within a chosen category and lists the matches. A
 * dialog collects the text and a spinner choice, and its button saves them in the text and pos
 * fields and starts Loaddata. Loaddata empties the list on the UI thread, runs the DatabaseHandler
 * query in the background and passes the result to SetData. SetData either shows the no-match
 * text, whose click reopens the dialog, or attaches a new SubCategoriesAdapter over listentity.
 * The font dialogs store their choice as preferences and refresh that adapter when rows are shown.
 */
package com.quarevex;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

public class SearchFragment extends Fragment {
	Spinner spinnermain;
	DatabaseHandler databaseHandler;
	ListView listviewfavourite;
	ProgressDialog progress_dialog;
	ImageButton random_imgbutto_prev;
	ImageButton random_imgbutt_next;
	TextView random_txt_story_detail;
	TextView searchnofound;
	SubCategoriesAdapter adp;
	int catsize;
	/**
	 * Category number for the next search, set to the spinner position plus one when the search
	 * button is pressed. It goes to the query and also to the new adapter in SetData.
	 */
	int pos = 0;
	String text;
	/**
	 * Rows of the latest search. Loaddata clears this list and then swaps in the query's list, and
	 * SetData and the font dialogs read whichever list the field holds at that time.
	 */
	ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();

	/**
	 * fontsize and fontsizeint are parallel, so the index checked in the size dialog picks the
	 * stored size. For example, index 1, Tiny, stores 12, and index 0, Default, stores 16.
	 */
	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search, container, false);
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The prompt opens before the ad and the database are set up. Its button can only be
		// pressed after this method returns, and by then the database is already open.
		ShowSearchDialog();
		AdView adView = (AdView) getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		setHasOptionsMenu(true);
		searchnofound = (TextView) getActivity().findViewById(
				R.id.searchnofound);
		searchnofound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowSearchDialog();
			}
		});
		InitDatabase();
	}

	Dialog dialog;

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
						// The checked row is read from the dialog's own list when Ok is pressed,
						// because the item listener passed above is null and nothing tracks the
						// choice while the list is open.
						int selectedPosition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();

						SettingPrefrenceValue.SettextSizeposition(
								getActivity(), selectedPosition);
						SettingPrefrenceValue.SettextSize(getActivity(),
								fontsizeint[selectedPosition]);
						// The adapter is created only by a search that found rows, so the refresh
						// is asked for only when rows are listed, letting them redraw after the
						// setting changes.
						if (listentity.size() > 0)
							adp.notifyDataSetChanged();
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
						if (listentity.size() > 0)
							adp.notifyDataSetChanged();
					}
				}).show();
	}

	private void ShowSearchDialog() {
		dialog = new Dialog(getActivity());
		dialog.getWindow();
		// The no-title feature has to be requested before setContentView, since the platform
		// rejects window features once content has been set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.search_dialog);
		dialog.setCancelable(true);
		dialog.show();
		final Spinner spinnermain = (Spinner) dialog
				.findViewById(R.id.spinnermaindialog);
		Button btnsearchdialog = (Button) dialog
				.findViewById(R.id.btnsearchdialog);
		final EditText ed_searchedit = (EditText) dialog
				.findViewById(R.id.ed_searchedit);
		btnsearchdialog.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only a completely empty box is refused, so text made only of spaces still starts
				// a search.
				if (ed_searchedit.getText().toString().equals("")) {
					Toast.makeText(dialog.getContext(),
							"Please Enter Text", Toast.LENGTH_LONG).show();
					return;
				}
				text = ed_searchedit.getText().toString();
				// Spinner index 0 becomes category 1, so picking the third item searches category
				// 3.
				pos = spinnermain.getSelectedItemPosition() + 1;
				dialog.dismiss();
				// A new task is made for each search, since an AsyncTask instance can be executed
				// only once.
				new Loaddata().execute();
			}
		});
		String[] items;
		items = getResources().getStringArray(R.array.categories);

		ArrayAdapter<String> adp = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, items);
		adp.setDropDownViewResource(R.layout.spinner_item);
		spinnermain.setAdapter(adp);
	}

	/**
	 * Builds a fresh progress dialog on every call, using the light holo theme from Honeycomb on.
	 * The user cannot cancel it, so it goes away only through hideProgDialog.
	 */
	private void showProgDialog() {
		progress_dialog = null;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(getActivity(),
					ProgressDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(getActivity());
		}
		progress_dialog.setMessage("Loading..");
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		// The checks make this a no-op when no dialog has been made yet or it is already gone.
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();
		}
	}

	/**
	 * Runs one search. Its String parameters and result carry nothing, and the inputs come from
	 * the text and pos fields set before execute is called.
	 */
	class Loaddata extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgDialog();
			// The old list is emptied here on the UI thread, and the list shown from it is told.
			listentity.clear();
			if (adp != null)
				adp.notifyDataSetChanged();
		}

		@Override
		protected String doInBackground(String... params) {
			// listentity is replaced by the returned list rather than filled in place.
			listentity = databaseHandler.getSearchMessage(pos, text);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			hideProgDialog();
			// onPostExecute runs on the UI thread, so view changes happen only after the query has
			// finished, and only while the fragment is still shown.
			if (getActivity() != null)
				SetData();
		}
	}

	/**
	 * Binds the current listentity to the result list, building a new adapter for every non-empty
	 * result instead of updating the old one.
	 */
	protected void SetData() {

		// With no matches, the retry text is shown and the adapter is detached, so no earlier rows
		// stay visible.
		if (listentity.size() == 0) {
			searchnofound.setVisibility(View.VISIBLE);
			((ListView) getActivity().findViewById(R.id.listview_search)).setAdapter(null);
		} else {
			searchnofound.setVisibility(View.GONE);

			adp = new SubCategoriesAdapter(getActivity(), listentity, 0, 0,
					"english", pos, 0);
			ListView list = (ListView) getActivity().findViewById(
					R.id.listview_search);
			list.setAdapter(adp);

		}
	}

	/**
	 * Creates the database file through DatabaseHandler and then opens it. A create failure
	 * surfaces as an Error and an open failure is rethrown as it is, so either one stops the
	 * fragment's setup.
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

	/**
	 * Retitles five of the activity's menu items for this screen and hides the sixth. The actions
	 * behind them are chosen in onOptionsItemSelected.
	 */
	public void onPrepareOptionsMenu(Menu menu) {

		menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true)
				.setTitle("Rate Us");

		menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true)
				.setTitle("Share");

		menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true)
				.setTitle("Search");

		menu.findItem(R.id.menu_4).setVisible(true).setEnabled(true)
				.setTitle("Font Style");

		menu.findItem(R.id.menu_5).setVisible(true).setEnabled(true)
				.setTitle("More Apps");
		menu.findItem(R.id.menu_6).setVisible(false).setEnabled(false)
				.setTitle("Free Apps");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_1:
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
			startActivity(intent1);
			break;

		case R.id.menu_2:

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");

			sharingIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Hi I have downloaded Love Messages app \nIt is a best app for love messages."
									+ "\nYou should also try\n "
									+ "https://play.google.com/store/apps/details?id=com.almelix.lovesms");
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			break;

		case R.id.menu_3:
			ShowSearchDialog();
			break;

		case R.id.menu_4:
			ShowFontStyleDialog();
			break;

		case R.id.menu_5:
			Intent intentApps1 = new Intent(Intent.ACTION_VIEW);
			intentApps1.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=example_developer"));
			startActivity(intentApps1);
			break;

		}

		return super.onOptionsItemSelected(item);
	}

}
