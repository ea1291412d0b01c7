/*
 * Shows one entry from a list passed in by Intent, with the entry's content as a header and its
 * description as the body, and lets the user step to neighbouring entries, share the current one
 * or copy it. onCreate reads the saved text colour, then the start index "pos", a language string
 * and the parcelable list "sentitynew" from the extras, and then wires four buttons. The field pos
 * is the shared cursor. Every listener reads the list at pos, and only the prev and next listeners
 * change it, keeping it between 0 and size-1. onCreate dereferences the extras, the language and
 * the list without checks, so callers must supply all three.
 */
package com.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;

import java.util.ArrayList;

public class ReceipeDetail extends AppCompatActivity {
String language;
TextView txt_story_detail;
ImageButton butto_prev,butt_next;
ImageButton btn_st_share,btn_st_copy;
TextView txt_story_header;
ArrayList<ShowDataEntity> listentity;
/**
 * Index into listentity of the entry on screen. Only the prev and next listeners change it.
 */
int pos;
/**
 * Colour read from the "colors" preferences, where 0 means no colour is saved.
 */
int textcolor;
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.storydetail);
	AdView mAdView = (AdView) findViewById(R.id.adViewnn);
	AdRequest adRequest = new AdRequest.Builder().build();
	SharedPreferences sharedPre = getSharedPreferences("colors", Context.MODE_PRIVATE);
	// Returns 0 when the key is absent, and the check below treats 0 as unset. A saved colour
	// whose int value is 0 (fully transparent black) would also fall back to red.
	textcolor = sharedPre.getInt("text", 0);

	mAdView.loadAd(adRequest);
	txt_story_detail  = (TextView)findViewById(R.id.txt_story_detail);
	butto_prev = (ImageButton) findViewById(R.id.imgbutto_prev);
	butt_next = (ImageButton) findViewById(R.id.imgbutt_next);
	btn_st_share = (ImageButton)findViewById(R.id.imgbtn_st_share);

	btn_st_copy = (ImageButton)findViewById(R.id.imgbtn_st_copy);

	txt_story_header = (TextView)findViewById(R.id.txt_story_header);
	txt_story_header.setVisibility(View.VISIBLE);

	// Use the saved text color, or red when none is saved
	if(textcolor ==0 ){
		txt_story_detail.setTextColor(getResources().getColor(R.color.red));
	}
	else
		txt_story_detail.setTextColor(textcolor);

	Intent intent = getIntent();
	pos = intent.getExtras().getInt("pos");
	language = intent.getExtras().getString("language");
	// Any language other than "english" gives the body text the Kalimati.ttf font from assets. The
	// header keeps its default typeface.
	if (!language.equals("english")) {
		Typeface typeface = Typeface.createFromAsset(this.getAssets(),
				"Kalimati.ttf");
		txt_story_detail.setTypeface(typeface);
	}
	listentity = intent.getParcelableArrayListExtra("sentitynew");
	// Prepending "" turns a null content into the text "null" instead of failing.
	txt_story_header.setText(""+listentity.get(pos).getContent());
	
	// Logs each entry's description with its index. It does not change the views.
	for(int i=0;i<listentity.size();i++){
		Log.d("valll "+i, "AA "+listentity.get(i).getDescription());
	}
	txt_story_detail.setText(""+listentity.get(pos).getDescription());
	
	btn_st_share.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Shares the current description, followed by a fixed promotional line, as plain text
			// through the system chooser.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, ""
					+listentity.get(pos).getDescription()+"\nFor send more message, greetings and more download this app(Diwali Special) from google play in free https://play.google.com/store/apps/details?id=com.example.festivalgreetings");
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}
	});
	btn_st_copy.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The toast appears even when the copy fails, because copyToClipboard swallows errors.
			copyToClipboard(""+listentity.get(pos).getDescription());
			Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
		}
	});
	butto_prev.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Stops at the first entry, so pos never drops below 0. At pos 0 a press does nothing.
			if(pos>0){
				pos--;
				txt_story_header.setText(""
						+listentity.get(pos).getContent());
				txt_story_detail.setText(""
						+listentity.get(pos).getDescription());
			}
			
		}
	});
	butt_next.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// With 5 entries, pos stops at 4, the last valid index.
			if(pos < listentity.size()-1){
				pos++;
				txt_story_header.setText(""
						+listentity.get(pos).getContent());
				txt_story_detail.setText(""
						+listentity.get(pos).getDescription());
			}
			
		}
	});
	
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
}
