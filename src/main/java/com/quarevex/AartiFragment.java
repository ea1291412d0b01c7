/*
 * Inflates the aartiaudio layout as a view that fills its parent. Once the host activity exists,
 * it finds two buttons in the activity's view hierarchy and gives each a click listener with an
 * empty body.
 */
package com.quarevex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.adapter.ListViewAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.almelix.lovesms.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AartiFragment extends Fragment {

	private ListViewAdapter adapter;
	ArrayList<ShowDataEntity> listentity;
	private ArrayList<HashMap<String, String>> listhash_second;
	private ArrayList<HashMap<String, String>> listhash;
	Dialog dialog;
	DatabaseHandler databaseHandler;
	Animation zoomin, zoomout;
	ImageView imagefirst, imagesecond;
	Button b1, b2;
	RelativeLayout rmlist, rmdescription;

	TextView txtdesc;
	ImageView imgdescshare;
	int position;
	int flagrate = 1;
	int flag = 0;
	int backcolor, textcolor;
	ListView listViewsec;
	LinearLayout linearLayout1fgd, linearhghhjhj;
	private EditText edittext;
	private ListView listset;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false keeps the inflater from attaching the view to container. The fragment
		// manager attaches it, and container only supplies layout parameters for the root.
		View view = inflater.inflate(R.layout.aartiaudio,
				container, false);
		// Replaces whatever parameters the layout root had, so the view fills its parent in both
		// directions.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The lookup goes through the whole activity hierarchy, so it needs the fragment's view to
		// be attached already. findViewById returns null for an id not present, and the
		// setOnClickListener calls below would then throw.
		b1 = (Button) getActivity().findViewById(R.id.btn_ganeshauus);
		b2 = (Button) getActivity().findViewById(R.id.btn_laxmiadhsyudh);

		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

}
