/*
 * Fills a list with one row per message, styled from the constructor's colours and the stored font
 * settings, and turns a tap on a row into a launch of SmsDetail. The list given to the constructor
 * is the one the adapter counts, returns and sends on. A caller that filters must therefore pass
 * the filtered list; SubCategoryActivityTest sees two messages sent after filtering down to two
 * rows.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.SmsDetail;
import com.entity.ShowDataEntity;
import com.almelix.lovesms.R;
import com.utils.SettingPrefrenceValue;

import java.util.ArrayList;

/**
 * Each row shows one message's description in the stored font style and size. A tap opens
 * SmsDetail on the whole list at the tapped row, for the category positiontable.
 */
public class SubCategoriesAdapter extends BaseAdapter {
    Activity mActivity;
    LayoutInflater mLayoutInflator;
    ArrayList<ShowDataEntity> listentity;
    /**
     * A textcolor or backcolor of 0 means no colour was chosen, and the row keeps its layout
     * background. The values positiontable and type are only passed on to SmsDetail.
     */
    int textcolor, backcolor, positiontable, type;

    public SubCategoriesAdapter(Activity mActivity, ArrayList<ShowDataEntity> listentity2, int textcolor,
                                int backcolor, String language, int positiontable, int type) {
        this.listentity = listentity2;
        this.mActivity = mActivity;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.positiontable = positiontable;
        this.type = type;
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
        // The id is just the position, so ids stay tied to a message only while the list does not
        // change.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so the click
        // listener set below always belongs to this position.
        View row = mLayoutInflator.inflate(R.layout.row_item_new_layout, null);
        RelativeLayout layout_cover = (RelativeLayout) row.findViewById(R.id.layout_11_rowitemlayout);
        TextView textVsecitem = (TextView) row.findViewById(R.id.textVsecitemnew);

        // A textcolor of 0 means no colour was chosen, and the red resource is used.
        if (textcolor == 0) {
            textVsecitem.setTextColor(mActivity.getResources().getColor(R.color.red));
        } else {
            textVsecitem.setTextColor(textcolor);
        }
        if (backcolor != 0) {
            layout_cover.setBackgroundColor(backcolor);
        }
        // Font face and size are read from SettingPrefrenceValue on each call, so rows built after
        // a font change pick it up without a new adapter.
        textVsecitem.setTypeface(SettingPrefrenceValue.SettypeFace(mActivity));
        textVsecitem.setTextSize(SettingPrefrenceValue.GettextSize(mActivity));
        textVsecitem.setText("" + listentity.get(position).getDescription());

        layout_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mActivity, SmsDetail.class);
                // The whole list goes with pos so SmsDetail can step to neighbours. With a
                // filtered list of two and a tap on row 1, it receives two messages and pos 1.
                in.putParcelableArrayListExtra("sentitynew", listentity);
                in.putExtra("pos", position);
                in.putExtra("positiontable", positiontable);
                in.putExtra("type", type);
                mActivity.startActivity(in);
            }
        });
        return row;
    }
}
