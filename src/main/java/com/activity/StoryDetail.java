/*
 * Shows one story from a list passed in the launching intent, with header and body text views, and
 * lets the user step backward and forward through the list, share the current story's body as
 * plain text, or copy it to the clipboard. The field pos is the one cursor shared by all four
 * button listeners. Each listener reads listentity at pos when clicked, so share and copy act on
 * the story currently displayed. The body text colour comes from the "colors" preferences, and a
 * banner ad is requested on creation.
 */
package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.entity.StoryEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almelix.lovesms.R;

import java.util.ArrayList;

public class StoryDetail extends Activity {
	
	
	TextView txt_story_detail,txt_story_header;
	/**
	 * pos indexes listentity and is kept between 0 and size minus 1 by the previous and next
	 * handlers; textcolor holds the stored colour int, or 0 when none was saved.
	 */
	int pos,textcolor;
	ImageButton butto_prev,butt_next,btn_st_share,btn_st_copy;
	ArrayList<StoryEntity> listentity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storydetail);
		
		SharedPreferences colorprefs = getSharedPreferences("colors", MODE_PRIVATE);
		textcolor = colorprefs.getInt("text", 0);
		
		AdView mAdView = (AdView) findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		txt_story_detail=(TextView) findViewById(R.id.txt_story_detail);
		butto_prev=(ImageButton) findViewById(R.id.imgbutto_prev);
		butt_next=(ImageButton) findViewById(R.id.imgbutt_next);
		btn_st_share=(ImageButton) findViewById(R.id.imgbtn_st_share);
		btn_st_copy=(ImageButton) findViewById(R.id.imgbtn_st_copy);
		txt_story_header=(TextView) findViewById(R.id.txt_story_header);
		txt_story_header.setVisibility(View.VISIBLE);
		
		// no saved colour means the default red
		if (textcolor == 0) {
			txt_story_detail.setTextColor(getResources().getColor(R.color.red));
		} else {
			txt_story_detail.setTextColor(textcolor);
		}
		
		Intent in=getIntent();
		Bundle b=in.getExtras();
		// The caller must supply both the start index and the list; the first story shown is
		// listentity.get(pos).
		pos=b.getInt("pos");
		listentity=in.getParcelableArrayListExtra("sentity");
		for(int i=0;i<listentity.size();i++)
		{
			Log.d("valll "+i, "AA "+listentity.get(i).getContent());
		}
		
		// Prefixing an empty string turns a null field into the text "null" instead of passing
		// null to setText.
		txt_story_header.setText(""+listentity.get(pos).getContent());
		txt_story_detail.setText(""+listentity.get(pos).getDescription());
		
		
		btn_st_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, listentity.get(pos).getDescription()+"\nFor send more message, greetings and more download this app(Diwali Special) from google play in free https://play.google.com/store/apps/details?id=com.almelix.diwalispecial");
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
// Stops at the first story, so a press with pos 0 changes nothing.
if (pos>0)
	
{
	pos--;
	txt_story_header.setText(""+listentity.get(pos).getContent());
	txt_story_detail.setText(""+listentity.get(pos).getDescription());
}
			}
		});

butt_next.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// With 5 stories pos stops at 4, so a press on the last story leaves the text unchanged.
		if (pos< listentity.size()-1)
			
			{
			pos++;
			txt_story_header.setText(""+listentity.get(pos).getContent());
			txt_story_detail.setText(""+listentity.get(pos).getDescription());
		}
	}
});

	}	
	public void copyToClipboard(String s) {
		try {
			// Before Honeycomb only the older text clipboard exists; later versions take a
			// ClipData labelled "Copy". Any exception is swallowed, so the caller's toast appears
			// whether or not the copy succeeded.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(s);

			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("Copy", s);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {

		}

	}
}
