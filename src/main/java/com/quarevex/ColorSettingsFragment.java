/*
 * Lets the user pick a colour with a wheel linked to saturation/value and opacity bars, and saves
 * it as the text or background colour. onActivityCreated loads a banner ad and turns on the
 * options menu, then runs InitUi to find views in the activity, then InitAction to link the bars
 * and set button listeners. Each save button writes the picker's current colour as an int into the
 * "colors" preferences under "text" or "background". The default button writes 0 under "text". The
 * options menu matches CategoriesFragment's but hides the two font items.
 */
package com.quarevex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.almelix.lovesms.R;

/**
 * The picker reports each change through onColorChanged, whose body is empty. Colours are saved
 * only when a button is pressed.
 */
public class ColorSettingsFragment extends Fragment implements ColorPicker.OnColorChangedListener {

	
	Dialog dialog;
	Button btnrateus, btnchangecolor_default,
			btnchangecolor, btnsharen;
	RelativeLayout changecolormain,infomain;
	Animation zoomin, zoomout;
	ImageView imagefirst, imagesecond;
	LinearLayout linearLayout1fgd, linearhghhjhj;
	int flag = 1;
	/**
	 * These hold the last colour saved from this instance. The persisted copy lives in the
	 * "colors" preferences.
	 */
	int backcolor, textcolor;

	private ColorPicker picker;
	private SVBar svBar;
	private OpacityBar opacityBar;
	private Button button, btnchangecolorm, buttonnext,btnchangecolorback,btnmoreapps;
	private TextView text;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.changecolor,
				container, false);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final AdView mAdView = (AdView) getActivity().findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		setHasOptionsMenu(true);
		mAdView.loadAd(adRequest);

		// InitUi must run first; InitAction uses fields that stay null until it has run.
		InitUi();
		InitAction();
	}

	private void InitAction() {
		// Linking the bars makes moving them change the wheel, so picker.getColor() reflects
		// saturation, value and opacity.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);
		picker.setOnColorChangedListener(this);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button previews the chosen colour in its own text. setOldCenterColor shows
				// it as the "old" half of the wheel's centre, so the next pick is seen against it.
				button.setTextColor(picker.getColor());
				textcolor = picker.getColor();
				Log.d("picker.getColor()", "AA " + picker.getColor());
				picker.setOldCenterColor(picker.getColor());

				// All three listeners write to the same "colors" file. commit writes before
				// returning and its boolean result is ignored.
				SharedPreferences preferences = getActivity()
						.getSharedPreferences("colors", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// The stored int is the full ARGB colour, including the alpha set by the opacity
				// bar.
				editor.putInt("text", textcolor);
				editor.commit();
			}
		});
		
		btnchangecolorback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btnchangecolorback.setBackgroundColor(picker.getColor());
				// Same steps as the text button, but the preview is the button's background and
				// the key is "background".
				backcolor = picker.getColor();
				Log.d("picker.getColor()", "AA " + picker.getColor());
				picker.setOldCenterColor(picker.getColor());

				SharedPreferences preferences = getActivity()
						.getSharedPreferences("colors", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("background", backcolor);
				editor.commit();
				
			}
		});

		btnchangecolor_default.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences preferences = getActivity()
						.getSharedPreferences("colors", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Only "text" is reset, and any stored "background" stays as it was.
				editor.putInt("text", 0);
				editor.commit();
			}
		});
	}

	/**
	 * Every lookup goes through the activity's hierarchy. An id missing there leaves its field
	 * null, and InitAction then throws on picker, svBar, opacityBar or one of the buttons it uses.
	 */
	private void InitUi() {
		changecolormain = (RelativeLayout) getActivity().findViewById(R.id.changecolormain);
		
		picker = (ColorPicker) getActivity().findViewById(R.id.picker);
		svBar = (SVBar) getActivity().findViewById(R.id.svbar);
		opacityBar = (OpacityBar) getActivity().findViewById(R.id.opacitybar);
		button = (Button) getActivity().findViewById(R.id.btnchangecolor);

		btnchangecolorm = (Button) getActivity().findViewById(R.id.btnchangecolorm);
		
		buttonnext = (Button) getActivity().findViewById(R.id.buttonnext);
		btnchangecolorback = (Button) getActivity().findViewById(R.id.btnchangecolorback);

		btnchangecolor_default = (Button) getActivity().findViewById(R.id.btnchangecolor_default);
		
	}

	@Override
	public void onColorChanged(int color) {
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.menu_1).setVisible(true).setEnabled(true)
				.setTitle("Rate Us");
		menu.findItem(R.id.menu_2).setVisible(true).setEnabled(true)
				.setTitle("Share");
		// menu_3 and menu_4 are hidden here, and onOptionsItemSelected below has no case for them.
		menu.findItem(R.id.menu_3).setVisible(false).setEnabled(true)
				.setTitle("Font Size");
		menu.findItem(R.id.menu_4).setVisible(false).setEnabled(true)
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
		}
		// Handled items still return the superclass result, as in CategoriesFragment.
		return super.onOptionsItemSelected(item);
	}
}
