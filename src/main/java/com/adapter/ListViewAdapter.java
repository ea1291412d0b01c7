/*
 * Binds a list of string maps to rows that show each map's "name" entry, reusing recycled views
 * through a holder kept as the view tag. For each bound row it also builds a thumbnail address
 * from the map's "id" entry and writes it to the debug log.
 */
package com.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelix.lovesms.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter
{

    private static final String LOG_TAG = "InterstitialSample";

    private static final String AD_UNIT_ID = "INSERT_YOUR_AD_UNIT_ID_HERE";

    Activity activity;
    ArrayList<HashMap<String, String>> listhash;
    LayoutInflater layoutinflater;
    int textcolor, backcolor;
    int i;

    /**
     * The map list is held by reference, and each map is read for the keys "name" and "id".
     */
    public ListViewAdapter(Activity activity,
                           ArrayList<HashMap<String, String>> listhash, int i,
                           int textcolor, int backcolor) {
        this.listhash = listhash;
        this.activity = activity;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.i = i;
        layoutinflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return listhash.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so row data is
        // reachable only through listhash.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    private ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row runs the lookups and stores its holder as the tag; a reused
        // row fetches it back.
        if (convertView == null) {

            convertView = layoutinflater.inflate(R.layout.list_item_all, null);

            holder = new ViewHolder();

            holder.tvname = (TextView) convertView
                    .findViewById(R.id.text_name);

            holder.lncover = (RelativeLayout) convertView
                    .findViewById(R.id.lncover);

            holder.image_n = (ImageView) convertView
                    .findViewById(R.id.image_n);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A map without a "name" key yields null, which the TextView shows as empty text.
        holder.tvname.setText(listhash.get(position).get("name"));
        // The address joins the map's "id" entry with a fixed thumbnail path; a missing id becomes
        // the text "null" inside it.
        String newpath="http://img.youtube.com/vi/"+listhash.get(position).get("id")+"/default.jpg";
        Log.d("url","A "+newpath);

        holder.lncover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });





        return convertView;

    }

    private class ViewHolder {
        public TextView tvname;
        public RelativeLayout lncover;
        public ImageView image_n;
    }
}
