package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

/**
 * Font size and font style chosen in the font dialogs, stored in one SharedPreferences file that
 * every screen reads. The style is an index into the dialogs' fontstyle arrays.
 */
public class SettingPrefrenceValue {
    private static final String PREFS = "SettingPrefrence";
    private static final String[] FONT_ASSETS = {"Adorable", "Aspire", "Astigma", "Boomerang",
            "Calligrapher", "Kids"};

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int GettextSize(Context context) {
        return prefs(context).getInt("textsize", 16);
    }

    public static void SettextSize(Context context, int size) {
        prefs(context).edit().putInt("textsize", size).commit();
    }

    public static int GettextSizeposition(Context context) {
        return prefs(context).getInt("textsizeposition", 0);
    }

    public static void SettextSizeposition(Context context, int position) {
        prefs(context).edit().putInt("textsizeposition", position).commit();
    }

    public static int Getfontstyle(Context context) {
        return prefs(context).getInt("fontstyle", 9);
    }

    public static void Setfontstyle(Context context, int style) {
        prefs(context).edit().putInt("fontstyle", style).commit();
    }

    /**
     * Styles 0 to 5 come from the fonts in the assets, 6 to 9 are the platform's sans-serif,
     * serif, monospace and default faces.
     */
    public static Typeface SettypeFace(Context context) {
        int style = Getfontstyle(context);
        switch (style) {
            case 6:
                return Typeface.SANS_SERIF;
            case 7:
                return Typeface.SERIF;
            case 8:
                return Typeface.MONOSPACE;
            case 9:
                return Typeface.DEFAULT;
            default:
                return Typeface.createFromAsset(context.getAssets(), FONT_ASSETS[style] + ".ttf");
        }
    }
}
