/*
 * Adds a ProductsFragment to the content frame of a plain support FragmentActivity, then checks
 * that its inflated root is a FrameLayout placed directly in that frame.
 */
package com.calretec.jeff.corex.fragments;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductsFragmentTest {

    @Test
    public void inflatesProductsLayout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductsFragment fragment = new ProductsFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when the
        // assertions read it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.getView() instanceof FrameLayout);
        assertEquals(activity.findViewById(android.R.id.content), fragment.getView().getParent());
    }
}
