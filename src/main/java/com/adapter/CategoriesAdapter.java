/*
 * Feeds a list of category rows, each showing a name, a count and an icon taken from three lists
 * that share one position index, with the typeface and text size from SettingPrefrenceValue.
 * Tapping a row opens SubCategoryActivity with a one-based position and the category name. getView
 * builds a fresh row on every call and keeps its holder in a shared field.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.SubCategoryActivity;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoriesAdapter extends BaseAdapter {
    Activity mActivity;
    Context mContext;
    LayoutInflater mLayoutInflator = null;
    ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
    ArrayList<String> listentity, listcount;
    int textcolor, backcolor;
    String language;
    ArrayList<Integer> imglist;

    /**
     * The three lists are read in parallel by position and kept by reference, not copied. Only
     * listentity's size sets the row count, so listcount and imglist need at least as many
     * entries.
     */
    public CategoriesAdapter(Activity mActivity,
                             ArrayList<String> listentity2, int textcolor,
                             int backcolor, String language, ArrayList<String> listcount, ArrayList<Integer> imglist) {
        this.listentity = listentity2;
        this.mActivity = mActivity;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.language = language;
        this.listcount = listcount;
        this.imglist = imglist;

        mLayoutInflator = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listentity.size();
    }

    @Override
    public Object getItem(int arg0) {
        return listentity.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row position doubles as its id, so ids shift when entries are inserted or removed.
        return arg0;
    }



    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;

        // convertView is ignored, so each call inflates and looks up a new row.
        row = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);

        holder = new ViewHolder();


        holder.layout_cover = (RelativeLayout) row
                .findViewById(R.id.layout_11_rowitemlayout);
        holder.textVsecitem = (TextView) row
                .findViewById(R.id.textVsecitemnew);
        holder.txtcountcat= (TextView) row
                .findViewById(R.id.txtcountcat);
        holder.imageView1_catg= (ImageView) row
                .findViewById(R.id.imageView1_catg);

         holder.txtcountcat.setVisibility(View.VISIBLE);

        row.setTag(holder);
        Log.d("adppp", "AAA  +" + listentity.get(position));

        // imglist holds drawable resource ids, which are applied as the ImageView's background.
        holder.imageView1_catg.setBackgroundResource(imglist.get(position));




        {
            Log.d("Msg  ", "AA  "
                    + listentity.get(position));

                // Both text views get their typeface and size from SettingPrefrenceValue, looked
                // up again for every row.
                holder.textVsecitem
                    .setTypeface(SettingPrefrenceValue.SettypeFace(mActivity));
                holder.textVsecitem
                        .setTextSize(SettingPrefrenceValue.GettextSize(mActivity));

            holder.txtcountcat
                    .setTypeface(SettingPrefrenceValue.SettypeFace(mActivity));

            holder.txtcountcat
                    .setTextSize(SettingPrefrenceValue.GettextSize(mActivity));


            // Prefixing an empty string turns the entry into text, so a null entry shows as "null"
            // instead of throwing.
            holder.textVsecitem.setText(""
                    + listentity.get(position));

            holder.txtcountcat.setText(""
                    + listcount.get(position));

        }

        holder.layout_cover
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(mActivity, SubCategoryActivity.class);

                            // The extra is one-based: tapping the first row (position 0) sends 1,
                            // while the name comes from the same zero-based index.
                            in.putExtra("position",position+1);

                           in.putExtra("name",listentity.get(position));
                        mActivity.startActivity(in);

                    }
                });
        return row;

    }
    private class ViewHolder {
        RelativeLayout layout_cover;

        TextView  textVsecitem,txtcountcat;
        ImageView imageView1_catg;
        ImageView aimage;
        TextView a_textcatname;
        TextView txt_delete;
        TextView txt_edit;


    }
}
