/*
 * Drives the main screen through its category strip, level list and bottom navigation. It reads
 * rows straight from the RecyclerViews and compares texts, text colors and the resource ids that
 * row images were decoded from. It also checks the intents recorded when a product or a level is
 * tapped. CoreXApp's static category and level indices are shared with the screen, so each test
 * resets them before building the activity.
 */
package com.calretec.jeff.corex.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Tests here change these static indices by tapping rows, so each test is reset to the
        // first category and level.
        CoreXApp.categoryIndex = 0;
        CoreXApp.subIndex = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows are read with getChildAt, which finds nothing until layout has run; idling the
        // looper runs that layout first.
        idle();
    }

    private void idle() {
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * getChildAt counts only attached children, so position matches the adapter position only
     * while the list is unscrolled and every row fits on screen.
     */
    private View row(int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    private String text(int listId, int position, int textId) {
        return ((TextView) row(listId, position).findViewById(textId)).getText().toString();
    }

    /**
     * The row image holds a RoundedDrawable. The shadow of its source bitmap reports the drawable
     * resource it was decoded from, which gives an id to compare.
     */
    private int imageResId(int listId, int position) {
        ImageView image = row(listId, position).findViewById(R.id.idImageView);
        return shadowOf(((RoundedDrawable) image.getDrawable()).getSourceBitmap()).getCreatedFromResId();
    }

    /**
     * Of the three category rows, the selected one has the background drawable and white text, and
     * each other row has a transparent color background and black text.
     */
    private void assertHighlighted(int selected) {
        for (int i = 0; i < 3; i++) {
            View background = row(R.id.idRecyclerCategory, i).findViewById(R.id.layoutBackground);
            TextView name = background.findViewById(R.id.tvCategoryName);
            if (i == selected) {
                assertEquals(R.drawable.category_list_item_background, shadowOf(background.getBackground()).getCreatedFromResId());
                assertEquals(Color.WHITE, name.getCurrentTextColor());
            } else {
                assertEquals(Color.TRANSPARENT, ((ColorDrawable) background.getBackground()).getColor());
                assertEquals(Color.BLACK, name.getCurrentTextColor());
            }
        }
    }

    /**
     * The expected image is the category image name plus a level suffix. For example, img_abs at
     * index 1 gives img_abs_int, resolved through getIdentifier so the id comes from the app's
     * resources.
     */
    private void assertLevels(String image) {
        String[] levels = {"BEGINNER", "INTERMEDIATE", "EXPERT"};
        String[] suffixes = {"beg", "int", "exp"};
        for (int i = 0; i < 3; i++) {
            assertEquals(levels[i], text(R.id.listSets, i, R.id.tvSetName));
            assertEquals(activity.getResources().getIdentifier(image + "_" + suffixes[i], "drawable", activity.getPackageName()),
                    imageResId(R.id.listSets, i));
        }
    }

    @Test
    public void showsCategoryStripAndFirstCategoryLevels() {
        assertEquals("Abs", text(R.id.idRecyclerCategory, 0, R.id.tvCategoryName));
        assertEquals("Arms", text(R.id.idRecyclerCategory, 1, R.id.tvCategoryName));
        assertEquals("Legs", text(R.id.idRecyclerCategory, 2, R.id.tvCategoryName));
        assertHighlighted(0);
        assertLevels("img_abs");
    }

    @Test
    public void tappingCategoryMovesHighlightAndReloadsLevels() {
        // The click updates the static category index and the highlight. Idling lets the lists
        // rebind before they are checked.
        row(R.id.idRecyclerCategory, 2).performClick();
        idle();
        assertEquals(2, CoreXApp.categoryIndex);
        assertHighlighted(2);
        assertLevels("img_legs");
    }

    @Test
    public void productsTabSwapsViewsAndBack() {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // setSelectedItemId dispatches to the navigation's item-selected listener, as a tap on the
        // tab would.
        navigation.setSelectedItemId(R.id.navigation_products);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.idRecyclerCategory).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.idWorkoutsContent).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idListProducts).getVisibility());
        // Names come from the products string array, and the three images are fixed by position to
        // img_prod1 through img_prod3.
        String[] products = activity.getResources().getStringArray(R.array.products);
        int[] images = {R.drawable.img_prod1, R.drawable.img_prod2, R.drawable.img_prod3};
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.idListProducts)).getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(products[i], text(R.id.idListProducts, i, R.id.tvProductName));
            assertEquals(images[i], imageResId(R.id.idListProducts, i));
        }

        navigation.setSelectedItemId(R.id.navigation_workouts);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idRecyclerCategory).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idWorkoutsContent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.idListProducts).getVisibility());
    }

    @Test
    public void tappingProductOpensStorePage() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_products);
        idle();
        // Row 1 is the second product. Its click starts an ACTION_VIEW intent for a web page,
        // which Robolectric records instead of launching.
        row(R.id.idListProducts, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.product-store.example/", intent.getDataString());
    }

    @Test
    public void tappingLevelOpensWorkoutList() {
        // Tapping the INTERMEDIATE row stores level 1 in the static subIndex before the list
        // screen starts. That screen reads the level from there, as its own test sets it the same
        // way.
        row(R.id.listSets, 1).performClick();
        assertEquals(1, CoreXApp.subIndex);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutListActivity.class.getName(), intent.getComponent().getClassName());
    }
}
