package com.utils;

import com.almelix.lovesms.R;

public class Constant {
    /**
     * One icon per drawer-list row, in the order of the navigation drawer's items.
     */
    public static int[] Show = {R.drawable.lefthome, R.drawable.fav_icon, R.drawable.random_icon,
            R.drawable.search_blue, R.drawable.leftmoren, R.drawable.equalizer_blue,
            R.drawable.star_blue, R.drawable.sharesnk, R.drawable.leftfeedbackkk};
}
