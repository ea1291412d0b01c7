/*
 * Renders StoryEntity content as tappable rows whose text colour, background and font come from
 * the constructor. A tap starts StoryDetail with the full story list and the zero-based index of
 * the tapped row. Each getView call inflates its own row and stores the holder in a shared field
 * before styling it.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.StoryDetail;
import com.entity.StoryEntity;
import com.almelix.lovesms.R;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryAdapter extends BaseAdapter{
    Activity mActivity;
    Context mContext;
    LayoutInflater mLayoutInflator=null;
    ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
    ArrayList<StoryEntity> listentity;
    int textcolor,backcolor;
    String language;


    /**
     * textcolor and backcolor treat 0 as not set; language is compared with equals in getView, so
     * it cannot be null.
     */
    public StoryAdapter(Activity mActivity, ArrayList<StoryEntity> listentity2, int textcolor, int backcolor,String language) {

        this.listentity=listentity2;
        this.mActivity = mActivity;
        this.textcolor=textcolor;
        this.backcolor=backcolor;
        this.language=language;
        mLayoutInflator = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (listentity.size()) ;
    }

    @Override
    public Object getItem(int arg0) {
        return listentity.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row position doubles as its id.
        return arg0;
    }
    private class ViewHolder {
        RelativeLayout layout_cover;

        TextView  textVsecitem;
        ImageView afavourite;
        ImageView aimage;
        TextView atextdesc;
        TextView a_textcatname;
        TextView txt_delete;
        TextView txt_edit;


    }
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        View row = null;




        row = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);

        holder = new ViewHolder();


        holder.layout_cover = (RelativeLayout) row
                .findViewById(R.id.layout_11_rowitemlayout);
        holder.textVsecitem = (TextView) row
                .findViewById(R.id.textVsecitemnew);



        row.setTag(holder);
        Log.d("adppp", "AAA  +" + listentity.get(position).getContent());

        // Zero selects the red colour resource; any other value, for example 0xFF000000 for opaque
        // black, is applied directly.
        if(textcolor==0)
        {
            holder.textVsecitem.setTextColor(mActivity.getResources().getColor(R.color.red));
        }
        else
        {
            holder.textVsecitem.setTextColor(textcolor);
        }


        // A zero background leaves whatever the row layout defines.
        if(backcolor!=0)
        {
            holder.layout_cover.setBackgroundColor(backcolor);
        }


        // Any language value other than exactly "english" loads the asset font again for this row.
        if(!language.equals("english")) {

            {
                Typeface font1 = Typeface.createFromAsset(mActivity.getAssets(), "Kalimati.ttf");
                holder.textVsecitem.setTypeface(font1);
            }
        }

        {
            Log.d("Msg  ", "AA  "
                    + listentity.get(position).getContent());


            // The empty-string prefix turns null content into the text "null" instead of throwing.
            holder.textVsecitem.setText(""
                    + listentity.get(position).getContent());

        }
        holder.layout_cover
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(mActivity, StoryDetail.class);
                        // StoryEntity must implement Parcelable because the whole list travels in
                        // the extra; pos indexes into it, so tapping the third row sends 2.
                        in.putParcelableArrayListExtra("sentity",listentity);
                        in.putExtra("pos",position);

                        mActivity.startActivity(in);

                    }
                });
        return row;

    }

}
