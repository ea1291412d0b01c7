/*
 * Supplies rows for a drawer menu, each showing one label from the given array, one shared count
 * and an icon from Constant.Show at the same index. getView reuses recycled rows through a holder
 * kept as the view tag, and reapplies the label typeface from SettingPrefrenceValue on every bind.
 */
package com.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelix.lovesms.R;
import com.utils.Constant;
import com.utils.SettingPrefrenceValue;

public class ListAdapterDrawer extends BaseAdapter {
    private LayoutInflater mLayoutInflater = null;
    private Activity activity;
    Dialog dialog;
    String[] list;

    private ViewHolder holder;
    boolean get = true;
    public ListAdapterDrawer(Activity activity,
                             String[] list,int count) {
        this.activity = activity;
        this.list = list;
        // The count is fixed at construction and printed on every row alike.
        this.count=count;
        mLayoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    private String name;
    private String cat_id;
    int count;
    @Override
    public long getItemId(int position) {
        return position;
    }
    int total, start, i = 0;
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled view already carries its holder as a tag, so the lookups run only when a row
        // is first inflated.
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.list_item, null);

            holder = new ViewHolder();

            holder.tvName = (TextView) convertView
                    .findViewById(R.id.txttt);
            holder.txtcount= (TextView) convertView
                    .findViewById(R.id.txtcount);
            holder.imgg= (ImageView) convertView
                    .findViewById(R.id.imgleftsmallmenu);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setTypeface(SettingPrefrenceValue.SettypeFace(activity));

        holder.tvName
                .setText("" + list[i]);

        holder.txtcount.setText("" + count);
        // Constant.Show is indexed by row position, so it needs at least list.length entries or
        // this throws ArrayIndexOutOfBoundsException.
        holder.imgg.setBackgroundResource(Constant.Show[i]);
        return convertView;
    }

    private class ViewHolder {
        public TextView tvName,txtcount;
        public RelativeLayout lnCover;
        public ImageView imgg;
    }
}
