/*
 * Lists ReminderDataEntity reminders one row each, showing either a fixed "Daily Alarm" label or
 * the reminder's date, with the reminder's time beneath. The type string on each entity picks
 * which label appears. Rows are inflated anew for every position, and their holder is kept in a
 * shared field.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.entity.ReminderDataEntity;
import com.almelix.lovesms.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReminderAdapterNew extends BaseAdapter{
    Activity mActivity;
    Context mContext;
    LayoutInflater mLayoutInflator=null;
    ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
    ArrayList<ReminderDataEntity> listentity;
    Integer[] imgAry;
    int listgridtype,flagfragment;
    CharSequence array[] = new CharSequence[] { "Edit", "Delete" };


    /**
     * The reminder list is kept by reference rather than copied, so changes to it show on the next
     * redraw.
     */
    public ReminderAdapterNew(Activity mActivity, ArrayList<ReminderDataEntity> listentity2,int flagfragment) {

        this.listentity=listentity2;
        this.mActivity = mActivity;
        this.flagfragment=flagfragment;
        this.imgAry=imgAry;
        this.listgridtype=listgridtype;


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
    /**
     * getView fills only layout_cover, text_rem_datetime and text_rem_time.
     */
    private class ViewHolder {
        RelativeLayout layout_grid;
        RelativeLayout layout_list;
        TextView  atextcontent;
        ImageView afavourite;
        ImageView aimage;
        TextView atextdesc;
        TextView a_textcatname;
        TextView txt_delete;
        TextView txt_edit;

        ImageView aimage_grid;
        ImageView afavourite_grid;
        TextView a_textcatname_grid;
        TextView txt_delete_grid;
        TextView txt_edit_grid;

        TextView txt_day_rowitemlayout;
        TextView txt_month_rowitemlayout;
        TextView txt_year_rowitemlayout;
        TextView txt_date_rowitemlayout;
        TextView txt_tym_rowitemlayout;
        TextView txt_day_rowitemlayout_grid;
        TextView txt_month_rowitemlayout_grid;
        TextView txt_year_rowitemlayout_grid;
        TextView txt_date_rowitemlayout_grid;
        TextView txt_tym_rowitemlayout_grid;
        LinearLayout layout_cover;
        TextView text_rem_datetime;
        TextView text_rem_time;


        ImageView imgrowitememoji_grid;
        ImageView imgrowitememoji;
    }
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        View row = null;

            // Each row comes from row_item_layout and convertView is never reused, so every call
            // repeats the three view lookups.
            row = mLayoutInflator.inflate(R.layout.row_item_layout, null);

            holder = new ViewHolder();


            holder.layout_cover = (LinearLayout) row
                    .findViewById(R.id.ln_coverrrdate);

            holder.text_rem_datetime = (TextView) row
                    .findViewById(R.id.text_rem_datetime);

            holder.text_rem_time = (TextView) row
                    .findViewById(R.id.text_rem_time);


            row.setTag(holder);

            listentity.get(position).getDate();



            // The comparison is case-sensitive and needs a non-null type: only exactly "daily"
            // gets the fixed label, so "Daily" or any other type shows getDate() instead.
            if (listentity.get(position).getTypedailyordate().equals("daily"))
            {
                holder.text_rem_datetime.setText("Daily Alarm");
                // The time text is set the same way in both branches; only the upper label
                // differs.
                holder.text_rem_time.setText(listentity.get(position).getTime());
            }else{holder.text_rem_datetime.setText(listentity.get(position).getDate());
                holder.text_rem_time.setText(listentity.get(position).getTime());}




            holder.layout_cover
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        return row;

    }

}
