/*
 * Checks under Robolectric that the running application is the app's own class and that starting
 * it has filled the shared static lists: eighteen videos, three categories and nine per-level
 * workout lists.
 */
package com.calretec.jeff.corex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoreXAppTest {

    @Test
    public void startLoadsVideosCategoriesAndEveryLevelList() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CoreXApp);
        assertEquals(18, CoreXApp.videos.size());
        assertEquals("Box Jumps", CoreXApp.videos.get(17).name);
        assertEquals(3, CoreXApp.categories.size());
        assertEquals("img_legs", CoreXApp.categories.get(2).image);
        // Nine keys come from three categories times three levels. Each key joins a category and a
        // level suffix, as in abs_beg or legs_int, and maps to that level's exercise names in
        // order.
        assertEquals(9, CoreXApp.workoutsDict.size());
        assertEquals(Arrays.asList("crunches", "plank"), CoreXApp.workoutsDict.get("abs_beg"));
        assertEquals(Arrays.asList("jump_squats", "glute_bridges"), CoreXApp.workoutsDict.get("legs_int"));
    }
}
