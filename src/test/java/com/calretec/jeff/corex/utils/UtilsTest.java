/*
 * Checks the helper methods that map exercise names to video resource names and back, and that
 * look up drawables, string arrays and assets by name. It also checks the names built from a
 * category and level index, and screen size and dp/px conversions under a fixed display
 * configuration.
 */
package com.calretec.jeff.corex.utils;

import android.content.Context;

import com.calretec.jeff.corex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void videoLookUpsGoBothWaysAndGiveEmptyForNone() {
        // Each lookup works in one direction only: giving a resource name where a display name is
        // expected, or the reverse, yields the empty string.
        assertEquals("pushups", Utils.getVideoRes("Push-ups"));
        assertEquals("Push-ups", Utils.getVideoName("pushups"));
        assertEquals("", Utils.getVideoRes("pushups"));
        assertEquals("", Utils.getVideoName("Push-ups"));
    }

    @Test
    public void resourcesAndAssetsByName() {
        assertEquals(R.drawable.img_abs_beg, Utils.getResId("img_abs_beg", R.drawable.class));
        // A name with no matching drawable field gives -1 rather than throwing.
        assertEquals(-1, Utils.getResId("img_none", R.drawable.class));
        assertArrayEquals(new String[] {"Resistance Bands", "Ab Roller", "Jump Rope"},
                Utils.getStringArrayFromResourcesByName("products"));
        // A missing asset gives null.
        assertNull(Utils.readJsonFromAsset("none"));
    }

    @Test
    public void namesFromCategoryAndLevel() {
        // Category 1 and level 2 map to arms and exp, which form both the image name and the
        // workout list key.
        assertEquals("img_arms_exp", Utils.categoryImageName(1, 2));
        assertEquals("arms_exp", Utils.workoutDictKey(1, 2));
        assertEquals(Arrays.asList("a", "b"), Utils.stringListFrom("[\"a\", \"b\"]"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeAndDensityConversions() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(720, Utils.getWidthOfScreen(context));
        assertEquals(1280, Utils.getHeightOfScreen(context));
        assertEquals(150f, Utils.dpFromPx(context, 300f), 0f);
        assertEquals(48f, Utils.pxFromDp(context, 24f), 0f);
    }
}
