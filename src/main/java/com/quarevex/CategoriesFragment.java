/*
 * Shows eleven fixed message categories, each with an image and a message count read from the
 * local database, under a banner ad. It also shows two links that open SubCategoryNewYearActivity
 * with a "type" of 0 or 1. onActivityCreated opens the database through InitDatabase before
 * reading counts, and onDestroyView closes it. The options menu opens store pages, a share
 * chooser, or font size and font style dialogs. Those dialogs save the chosen index through
 * SettingPrefrenceValue and then make the adapter redraw its rows.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.activity.SubCategoryNewYearActivity;
import com.adapter.CategoriesAdapter;
import com.database.DatabaseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.io.IOException;
import java.util.ArrayList;

public class CategoriesFragment extends Fragment {
	ListView catlist;
	ArrayList<String> list = new ArrayList<String>();
	ArrayList<Integer> listimg = new ArrayList<Integer>();
	DatabaseHandler databaseHandler;
	/**
	 * fontsize and fontsizeint are read at the same index. Picking "Small" (index 2) stores
	 * position 2 and size 14, and picking "Large" (index 4) stores 4 and 19.
	 */
	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };
	/**
	 * Only the index into this array is saved, so reordering the names changes which style an
	 * already saved preference refers to.
	 */
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };
	ProgressDialog progress_dialog;
	TextView txt_viewnewyr;
	CategoriesAdapter adp;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.categories,
				container, false);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are found through the activity, not the inflated view, which is why this runs in
		// onActivityCreated after the view is attached.
		catlist = (ListView) getActivity().findViewById(R.id.catlist);
		final AdView mAdView = (AdView) getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Without this call, onPrepareOptionsMenu and onOptionsItemSelected below would not be
		// called for this fragment.
		setHasOptionsMenu(true);

		// Must come before getSmsMessageCount further down, because databaseHandler stays null
		// until InitDatabase assigns it.
		InitDatabase();
		// list, listimg and countlist are read by position, one entry per category, so each of
		// the eleven must stand at the same index in all three; the counts come from the database
		// in the same order. A view made again for this fragment starts from empty lists.
		list.clear();
		listimg.clear();
		list.add("Love Messages");
		list.add("Rose Day");
		list.add("Valentine Day");
		list.add("Romantic Messages");
		list.add("Flirt Messages");
		list.add("Kiss Messages");
		list.add("Miss u Messages");
		list.add("Love Quotes");
		list.add("Love Sms in Hindi");
		list.add("Ascii Love Sms");
		list.add("Sad Messages");

		listimg.add(R.drawable.love1);
		listimg.add(R.drawable.roseday1);
		listimg.add(R.drawable.valentine);
		listimg.add(R.drawable.romantic);
		listimg.add(R.drawable.flirt);
		listimg.add(R.drawable.kiss);
		listimg.add(R.drawable.missu);
		listimg.add(R.drawable.quotes);
		listimg.add(R.drawable.lovesmshindi);
		listimg.add(R.drawable.loveascii);
		listimg.add(R.drawable.sadsms);

		ArrayList<String> countlist = databaseHandler.getSmsMessageCount(0);

		// adp is kept in a field so that the font dialogs can call notifyDataSetChanged on it
		// later.
		adp = new CategoriesAdapter(getActivity(), list, 0, 0, "english", countlist, listimg);
		catlist.setAdapter(adp);

		txt_viewnewyr = (TextView) getActivity()
				.findViewById(R.id.txt_viewnewyr);
		txt_viewnewyr.setVisibility(View.VISIBLE);
		txt_viewnewyr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SubCategoryNewYearActivity.class);
				// The two links open the same activity and differ only in this extra: 0 here, 1
				// for txt_popular below.
				intent.putExtra("type", 0);
				getActivity().startActivity(intent);
			}
		});

		TextView textView = (TextView) getActivity().findViewById(R.id.txt_popular);
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SubCategoryNewYearActivity.class);
				intent.putExtra("type", 1);
				getActivity().startActivity(intent);
			}
		});
	}


	/**
	 * The saved position preselects a row. Because the item listener is null, tapping a row only
	 * checks it, and nothing is saved until Ok.
	 */
	private void ShowFontSizeDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("Font Size")
				.setSingleChoiceItems(fontsize,
						SettingPrefrenceValue.GettextSizeposition(getActivity()),
						null)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						// Ok reads the checked row from the dialog's own list view. It uses that
						// row both as the stored position and as the index into fontsizeint.
						int selectedPosition = ((AlertDialog) dialog)
								.getListView().getCheckedItemPosition();
						SettingPrefrenceValue.SettextSizeposition(getActivity(),
								selectedPosition);
						SettingPrefrenceValue.SettextSize(getActivity(),
								fontsizeint[selectedPosition]);
						// Makes the visible rows bind again, so they pick up the new size from the
						// preferences.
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
						adp.notifyDataSetChanged();
					}
				}).show();
	}

	private Intent getDefaultShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");
		intent.putExtra(Intent.EXTRA_TEXT, "Sample Content !!!");
		return intent;
	}

	/**
	 * onPreExecute and onPostExecute run on the main thread, so the modal dialog is shown before
	 * doInBackground starts and hidden after it returns.
	 */
	class Loaddata extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgDialog();
		}

		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			hideProgDialog();
		}
	}

	/**
	 * createdatabase's IOException is turned into an Error, which is unchecked and ends the app if
	 * nothing catches it. An SQLException from opendatabase is rethrown unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandler = new DatabaseHandler(getActivity());
			databaseHandler.createdatabase();
		} catch (IOException ioe1) {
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
		// Closes the handler that InitDatabase opened. A view created again for this fragment
		// makes and opens a new handler.
		databaseHandler.close();
	}

	private void showProgDialog() {
		progress_dialog = null;
		// On API 11 and later the dialog uses the holo light theme; older devices get the default
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(getActivity());
		}
		progress_dialog.setMessage("Loading..");
		// The user cannot dismiss it, so only hideProgDialog removes it.
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		// The null and isShowing checks let this run before any show, or twice, without throwing.
		if (progress_dialog != null && progress_dialog.isShowing())
			progress_dialog.dismiss();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The items come from the host's menu. This screen shows menu_1 to menu_5 with its own
		// titles and hides and disables menu_6.
		menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true)
				.setTitle("Rate Us");
		menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true)
				.setTitle("Share");
		menu.findItem(R.id.menu_3).setVisible(true).setEnabled(true)
				.setTitle("Font Size");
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
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			// Marks the chosen share activity to be cleared from the task when the task is reset.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			i.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
			String sAux = "Hi I have downloaded Love Messages app \nIt is a best app for love messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.almelix.lovesms";
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(i, "Share via"));
			break;
		case R.id.menu_5:
			Intent intent2 = new Intent(Intent.ACTION_VIEW);
			intent2.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=apps4fun39"));
			startActivity(intent2);
			break;
		case R.id.menu_3:
			ShowFontSizeDialog();
			break;
		case R.id.menu_4:
			ShowFontStyleDialog();
			break;
		}
		// The superclass result is returned even for items handled above, and menu_6 has no case.
		return super.onOptionsItemSelected(item);
	}
}
