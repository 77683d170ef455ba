/*
 * Builds the workout list for Arms at expert level. The first row is a parallax header image and
 * the level's exercises follow it. It checks the rows, the fade-in of the top bar as the list
 * scrolls, and the index passed to the player when a workout is tapped.
 */
package com.calretec.jeff.corex.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutListActivityTest {

    private WorkoutListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        CoreXApp.categoryIndex = 1;
        CoreXApp.subIndex = 2;
        activity = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        list = activity.findViewById(R.id.idList);
    }

    private String rowName(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvWorkoutName)).getText().toString();
    }

    @Test
    public void showsHeaderAndWorkoutsOfCategoryAndLevel() {
        // Row 0 is the parallax header, so workout rows start at position 1.
        ImageView header = list.getChildAt(0).findViewById(R.id.idImageViewHeader);
        assertEquals(R.drawable.img_arms_exp, shadowOf(header.getDrawable()).getCreatedFromResId());
        // There are three children: the header plus the two expert Arms workouts.
        assertEquals(3, list.getChildCount());
        assertEquals("Diamond Push-ups", rowName(1));
        assertEquals("Pike Push-ups", rowName(2));
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void headerBarFadesInBetween180And200dp() {
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(0.0f, activity.findViewById(R.id.idNavigationHeader).getAlpha(), 0.0f);
        list.scrollBy(0, Math.round(170 * density));
        assertEquals(0.0f, activity.findViewById(R.id.idNavigationHeader).getAlpha(), 0.0f);
        list.scrollBy(0, Math.round(20 * density));
        assertEquals(0.5f, activity.findViewById(R.id.idNavigationHeader).getAlpha(), 0.01f);
        list.scrollBy(0, Math.round(15 * density));
        assertEquals(1.0f, activity.findViewById(R.id.idNavigationHeader).getAlpha(), 0.0f);
    }

    @Test
    public void tappingWorkoutOpensPlayerAtThatIndex() {
        // Child 2 is the second workout. The adapter subtracts the header row, so the player is
        // started with index 1.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
    }
}
