/*
 * Hosts the app's main screen: a toolbar, a navigation drawer with an account-style header, and a
 * container whose content is swapped between fragments. onCreate shows the categories fragment
 * first, builds the header profile and the header, then builds the drawer around them. Drawer
 * clicks either replace the fragment and toolbar title, or start an outside activity for the
 * store, sharing or mail. The drawer and header are kept in fields so their state can be saved
 * into the activity's bundle and restored through withSavedInstance on the next onCreate.
 */
package com.almelix.lovesms;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarevex.CategoriesFragment;
import com.quarevex.ColorSettingsFragment;
import com.quarevex.FavouriteFragment;
import com.quarevex.RandomFragment;
import com.quarevex.SearchFragment;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class MainActivity extends AppCompatActivity {


    /**
     * Identifier given to the first settings entry in the header; onProfileChanged does not check
     * it.
     */
    private static final int PROFILE_SETTING = 1;

    //save our header or result
    private AccountHeader headerResult = null;
    /**
     * Built at the end of onCreate and read by onBackPressed and onSaveInstanceState.
     */
    private Drawer result = null;
    /**
     * profile must be assigned before buildHeader runs, because the header adds it as its first
     * entry.
     */
    private IProfile profile, profile2, profile3, profile4, profile5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar and the frame_container that gotoFragment fills.
        setContentView(R.layout.activity_sample);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title starts as Categories to match the fragment shown first below.
        getSupportActionBar().setTitle("Categories");


        // Loaded from the app's assets and applied to the header profile and every drawer item.
        Typeface font = Typeface.createFromAsset(getAssets(), "MontserratRegular.ttf");


        //Navigationdrawer code start here
        gotoFragment(new CategoriesFragment());
        // Built before buildHeader because the header adds this object as its first profile; its
        // name is empty and its second line carries the app title.
        profile = new ProfileDrawerItem().withName("").withEmail("Love Messages").withTypeface(font).
                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                withSelectedColor(getResources().getColor(R.color.md_white_1000)).withIcon(R.drawable.roseday1);

        // Must run before the drawer is built, since the drawer takes headerResult as its header;
        // false picks the full-height header style.
        buildHeader(false, savedInstanceState);


        //Create the drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withSliderBackgroundColor(getResources().getColor(R.color.md_white_1000))
                .withAccountHeader(headerResult) //set the AccountHeader we created earlier for the header
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.category).withIcon(R.drawable.lefthome).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.favourite).withIcon(R.drawable.fav_icon).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.random).withIcon(R.drawable.random_icon).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.search).withIcon(R.drawable.search_blue).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.moreapp).withIcon(R.drawable.leftmoren).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.colorsettings).withIcon(R.drawable.equalizer_blue).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.rateus).withIcon(R.drawable.star_blue).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.share).withIcon(R.drawable.sharesnk).withTypeface(font).
                                withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000)),
                        new PrimaryDrawerItem().withName(R.string.feedback).withIcon(R.drawable.leftfeedbackkk).withTypeface(font)
                                .withTextColor(getResources().getColor(R.color.colorPrimary1)).
                                withSelectedColor(getResources().getColor(R.color.md_white_1000))

                ).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Positions 1 to 9 follow the order of the nine items added above: categories,
                    // favourites, random, search, more apps, color settings, rate, share,
                    // feedback. Any other position matches no branch and does nothing.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        // Each fragment item sets the toolbar title first and then replaces the
                        // container's fragment with a new instance.
                        if( position== 1) {
                            getSupportActionBar().setTitle("Categories");
                            gotoFragment(new CategoriesFragment());
                        }
                        if (position == 2) {
                            getSupportActionBar().setTitle("Favourites");
                            gotoFragment(new FavouriteFragment());
                        }
                        if (position == 3) {
                            getSupportActionBar().setTitle("Random Messages");
                            gotoFragment(new RandomFragment());
                        }
                        if (position == 4) {
                            getSupportActionBar().setTitle("Search Messages");
                            gotoFragment(new SearchFragment());
                        }
                        if (position == 5) {
                            // More apps and rate us hand a store web address to whatever app
                            // handles ACTION_VIEW; this activity's own content stays unchanged.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(
                                    "https://play.google.com/store/apps/developer?id=Example+Apps"));
                            startActivity(i);
                        }
                        if (position == 6) {
                            getSupportActionBar().setTitle("Color Settings");
                            gotoFragment(new ColorSettingsFragment());
                        }
                        if (position == 7) {
                         // Opens this app's own store listing so the user can rate it.
                         Intent i = new Intent(Intent.ACTION_VIEW);
                         i.setData(Uri.parse(
                                 "https://play.google.com/store/apps/details?id=com.almelix.lovesms"));
                         startActivity(i);

                        }
                        if (position == 8) {
                            // Plain-text share of a fixed promotional message through a chooser;
                            // the flag clears the chosen app's activity from this task when the
                            // task is reset.
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Messages");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Love Messages app " + "\n" + "It is a best app for love messages." +
                                    "\n" + "You should also try" + "\n" + " https://play.google.com/store/apps/details?id=com.almelix.lovesms");
                            startActivity(Intent.createChooser(sendIntent, "Share via"));
                        }

                        if (position == 9) {
                            // EXTRA_EMAIL takes a String array, so the recipient text is split on
                            // semicolons; with one address the array has one element.
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            String EmailToListString = "example.apps@mail.example";
                            String[] EmailToList = EmailToListString.split(";");
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, EmailToList);
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Love Messages Report");
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                            // The message/rfc822 type limits the chooser to apps that handle mail.
                            emailIntent.setType("message/rfc822");
                            startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                        }

                        // Returning false leaves the click unconsumed for the drawer's own
                        // handling.
                        return false;
                    }
                }).withOnDrawerNavigationListener(new Drawer.OnDrawerNavigationListener() {
                    // Ends the whole activity on a drawer navigation click rather than stepping
                    // back through fragments.
                    @Override
                    public boolean onNavigationClickListener(View clickedView) {
                        //close the activity
                        MainActivity.this.finish();

                        //return true if we have consumed the event
                        return true;
                    }
                })
                .withSavedInstance(savedInstanceState)

                .build();

    }



    /**
     * Builds the header into headerResult from profile, which onCreate must set first; compact
     * switches to the smaller header style, and the saved bundle restores the header's earlier
     * state.
     */
    private void buildHeader(boolean compact, Bundle savedInstanceState) {
        // Create the AccountHeader
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.color.colorPrimary1)
                .withCompactStyle(compact)
                .addProfiles(
                        profile,
                        new ProfileSettingDrawerItem().withName("").withDescription("Add new GitHub Account").withIcon(new IconicsDrawable(this, GoogleMaterial.Icon.gmd_access_alarm)
                                .actionBar().paddingDp(5)
                                .colorRes(R.color.material_drawer_dark_primary_text)).withIdentifier(PROFILE_SETTING),
                        new ProfileSettingDrawerItem().withName("Manage Account").withIcon(GoogleMaterial.Icon.gmd_settings)
                )
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                        // Returning false means the header does not treat the profile change as
                        // consumed.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();



    }


    /**
     * Adds the main menu's items to the action bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Drawer and header each add their state to the same bundle in turn, and the returned bundle
     * replaces outState before the superclass saves it; onCreate hands it back to both builders.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        outState = headerResult.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed or not yet built does the
     * activity handle back normally.
     */
    @Override
    public void onBackPressed() {
        //close the drawer first and if the drawer is closed close the activity
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    //Function for open Fragment
public void gotoFragment(Fragment fragment) {
    // Replaces whatever is in frame_container without adding to the back stack, so back never
    // returns to an earlier fragment and leaves the activity instead.
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.frame_container, fragment).commit();
}

}
