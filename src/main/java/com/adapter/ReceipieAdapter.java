/*
 * Shows one row per ShowDataEntity with its content text, coloured and styled from constructor
 * settings, and opens ReceipeDetail on tap. The click passes the whole entity list as a parcelable
 * list extra, together with the tapped position and the language, so the detail screen receives
 * every entry and not just the tapped one.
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

import com.activity.ReceipeDetail;
import com.entity.ShowDataEntity;
import com.almelix.lovesms.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceipieAdapter extends BaseAdapter{
    Activity mActivity;
    Context mContext;
    LayoutInflater mLayoutInflator=null;
    ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
    ArrayList<ShowDataEntity> listentity;
    int textcolor,backcolor;
    String language;

    /**
     * textcolor and backcolor use 0 to mean unset; language must be non-null because getView calls
     * equals on it.
     */
    public ReceipieAdapter(Activity mActivity, ArrayList<ShowDataEntity> listentity2, int textcolor, int backcolor,String language) {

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

        TextView textVsecitem;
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




            // Every call inflates a new row and ignores convertView, so the styling below always
            // starts from the layout defaults.
            row = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);

            holder = new ViewHolder();


            holder.layout_cover = (RelativeLayout) row
                    .findViewById(R.id.layout_11_rowitemlayout);
            holder.textVsecitem = (TextView) row
                    .findViewById(R.id.textVsecitemnew);



            row.setTag(holder);
            Log.d("adppp", "AAA  +" + listentity.get(position).getContent());

            // A text colour of 0 falls back to the red colour resource; any other value is applied
            // directly as the colour int.
            if(textcolor==0)
            {
                holder.textVsecitem.setTextColor(mActivity.getResources().getColor(R.color.red));
            }
            else
            {
                holder.textVsecitem.setTextColor(textcolor);
            }


            // With backcolor 0 the layout's own background is kept, so a fully transparent value
            // cannot be chosen here.
            if(backcolor!=0)
            {
                holder.layout_cover.setBackgroundColor(backcolor);
            }


            // Any language other than exactly "english" (case-sensitive) switches to the font file
            // in the app assets, which is loaded again for each row.
            if(!language.equals("english")) {

                {
                    Typeface font1 = Typeface.createFromAsset(mActivity.getAssets(), "Kalimati.ttf");
                    holder.textVsecitem.setTypeface(font1);
                }
            }

            {
            Log.d("Msg  ", "AA  "
                    + listentity.get(position).getContent());


            // Concatenating with an empty string shows null content as the text "null" instead of
            // throwing.
            holder.textVsecitem.setText(""
                    + listentity.get(position).getContent());

            }
        holder.layout_cover
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(mActivity, ReceipeDetail.class);

                        // Logs each entry's content before the list is attached.
                        for (int i = 0; i <listentity.size(); i++) {

                            Log.d("valllviewadp "+i,"AA "+listentity.get(i).getContent());

                        }
                        // ShowDataEntity must implement Parcelable for this extra; the list goes
                        // whole, and pos is the zero-based index of the tapped row within it.
                        in.putParcelableArrayListExtra("sentitynew",listentity);
                        in.putExtra("pos",position);
                        in.putExtra("language",""+language);

                        mActivity.startActivity(in);

                    }
                });
        return row;

    }

}
