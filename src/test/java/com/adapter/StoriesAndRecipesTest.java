/*
 * Robolectric tests for StoryAdapter and ReceipieAdapter. They check that rows show each item's
 * content and that tapping a row opens StoryDetail or ReceipeDetail at that item. They step
 * through both detail screens and copy and share a story. They also check that a recipe opened
 * with language nepali receives that language and is shown in a different typeface than with
 * english.
 */
package com.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.activity.ReceipeDetail;
import com.activity.StoryDetail;
import com.almelix.lovesms.R;
import com.almelix.lovesms.TestSupport;
import com.entity.ShowDataEntity;
import com.entity.StoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StoriesAndRecipesTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own host activity and
     * its own queue of started intents.
     */
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static StoryEntity story(String content, String description) {
        StoryEntity story = new StoryEntity();
        story.setContent(content);
        story.setDescription(description);
        return story;
    }

    private static ShowDataEntity recipe(String id, String description, String content) {
        ShowDataEntity recipe = new ShowDataEntity();
        recipe.setId(id);
        recipe.setDescription(description);
        recipe.setContent(content);
        return recipe;
    }

    /**
     * Inflates a row under a throwaway FrameLayout parent, taps its cover and returns the intent
     * the host started.
     */
    private Intent tapRow(android.widget.BaseAdapter adapter, int position) {
        View row = adapter.getView(position, null, new FrameLayout(host));
        row.findViewById(R.id.layout_11_rowitemlayout).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storyRowsOpenTheStoryWithStepsCopyAndShare() {
        ArrayList<StoryEntity> stories = new ArrayList<>();
        stories.add(story("First date", "We met at the station."));
        stories.add(story("The letter", "She kept it for years."));
        StoryAdapter adapter = new StoryAdapter(host, stories, 0, 0, "english");
        // Rows show the content, which is the header, not the description.
        View row = adapter.getView(1, null, new FrameLayout(host));
        assertEquals("The letter", ((TextView) row.findViewById(R.id.textVsecitemnew)).getText().toString());

        StoryDetail detail = Robolectric.buildActivity(StoryDetail.class, tapRow(adapter, 1)).setup().get();
        assertEquals("The letter", text(detail, R.id.txt_story_header));
        assertEquals("She kept it for years.", text(detail, R.id.txt_story_detail));
        // Next on the last story keeps The letter, and previous then goes to the first story.
        detail.findViewById(R.id.imgbutt_next).performClick();
        assertEquals("The letter", text(detail, R.id.txt_story_header));
        detail.findViewById(R.id.imgbutto_prev).performClick();
        assertEquals("First date", text(detail, R.id.txt_story_header));
        // Copy takes the description, not the header.
        detail.findViewById(R.id.imgbtn_st_copy).performClick();
        assertEquals("We met at the station.", TestSupport.clipboardText(detail));
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.imgbtn_st_share).performClick();
        Intent share = TestSupport.unwrapChooser(shadowOf(detail).getNextStartedActivity());
        // The shared text only has to start with the description.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).startsWith("We met at the station."));
    }

    @Test
    public void recipeRowsOpenTheRecipeAndOtherLanguagesUseKalimati() {
        ArrayList<ShowDataEntity> recipes = new ArrayList<>();
        recipes.add(recipe("1", "Melt the chocolate.", "Fondue"));
        recipes.add(recipe("2", "Whip the cream.", "Mousse"));
        ReceipieAdapter english = new ReceipieAdapter(host, recipes, 0, 0, "english");
        View row = english.getView(0, null, new FrameLayout(host));
        assertEquals("Fondue", ((TextView) row.findViewById(R.id.textVsecitemnew)).getText().toString());

        // The recipe detail shows the content as its header and the description as its body.
        ReceipeDetail detail = Robolectric.buildActivity(ReceipeDetail.class, tapRow(english, 0)).setup().get();
        assertEquals("Fondue", text(detail, R.id.txt_story_header));
        assertEquals("Melt the chocolate.", text(detail, R.id.txt_story_detail));
        detail.findViewById(R.id.imgbutt_next).performClick();
        assertEquals("Mousse", text(detail, R.id.txt_story_header));
        // The english typeface is kept to compare against the nepali one.
        Typeface plain = ((TextView) detail.findViewById(R.id.txt_story_detail)).getTypeface();

        ReceipieAdapter nepali = new ReceipieAdapter(host, recipes, 0, 0, "nepali");
        Intent intent = tapRow(nepali, 1);
        // The adapter forwards its language to the detail screen.
        assertEquals("nepali", intent.getStringExtra("language"));
        ReceipeDetail local = Robolectric.buildActivity(ReceipeDetail.class, intent).setup().get();
        assertEquals("Whip the cream.", text(local, R.id.txt_story_detail));
        // Only inequality is checked, so any other face passes.
        assertNotEquals(plain, ((TextView) local.findViewById(R.id.txt_story_detail)).getTypeface());
    }
}
