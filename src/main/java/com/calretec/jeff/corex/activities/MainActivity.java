/*
 * Hosts the main screen, where a bottom navigation bar switches between two panes: a horizontal
 * category strip with a level fragment below it, and a vertical product list. onCreate copies
 * category names from CoreXApp and product names from a string array resource, shows the workouts
 * pane, then builds both lists. Tapping a category stores its position in CoreXApp.categoryIndex,
 * which the workout screens read, and swaps in a new fragment. Every fragment gets the same three
 * level names; only its tag depends on the category.
 */
package com.calretec.jeff.corex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.calretec.jeff.corex.adapers.CategoryListAdapter;
import com.calretec.jeff.corex.adapers.ProductListAdapter;
import com.calretec.jeff.corex.fragments.WorkoutSetFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private CategoryListAdapter categoryListAdapter;
    private ProductListAdapter productListAdapter;

    private RecyclerView categoryListView, productsListView;
    private FrameLayout workoutsFrameLayout;

    /**
     * Only 0 and 1 are ever assigned, by onCreate and by the navigation listener.
     */
    private int tabIndex = 0; // 0: Workouts, 1: Products

    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<String> productsNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        for(int i=0; i<CoreXApp.categories.size(); i++) {
            categoryNames.add(CoreXApp.categories.get(i).name);
        }
        final String[] products = getResources().getStringArray(R.array.products);
        for(int i=0; i<products.length; i++) {
            productsNames.add(products[i]);
        }

        categoryListView = findViewById(R.id.idRecyclerCategory);
        workoutsFrameLayout = findViewById(R.id.idWorkoutsContent);
        productsListView = findViewById(R.id.idListProducts);

        // Visibility is set before any tab is tapped so that only the workouts pane shows at
        // launch.
        tabIndex = 0;
        updateViewContentWithTabIndex();

        initWorkoutsContent();
        initProductList();

        loadFragment(0);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected; an unknown id returns false and
            // leaves the tab unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_workouts:
                    tabIndex = 0;
                    updateViewContentWithTabIndex();
                    return true;
                case R.id.navigation_products:
                    tabIndex = 1;
                    updateViewContentWithTabIndex();
                    return true;
            }
            return false;
        }
    };

    /**
     * The workouts tab shows the category strip and the fragment container together. GONE keeps
     * the hidden pane from taking layout space.
     */
    private void updateViewContentWithTabIndex() {
        categoryListView.setVisibility((tabIndex == 0) ? View.VISIBLE : View.GONE);
        workoutsFrameLayout.setVisibility((tabIndex == 0) ? View.VISIBLE : View.GONE);
        productsListView.setVisibility((tabIndex == 1) ? View.VISIBLE : View.GONE);
    }

    // Category List View
    private void initCategoryListView() {
        // Names are in CoreXApp.categories order, so a clicked position is also an index into
        // CoreXApp.categories.
        categoryListAdapter = new CategoryListAdapter(categoryNames, getApplicationContext());

        // set a LinearLayoutManager
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryListView.setLayoutManager(mLayoutManager);

        categoryListAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String obj, int position) {
                // The position is both highlighted in the strip and stored globally, so
                // WorkoutListActivity and WorkoutActivity build their workoutsDict key from it.
                categoryListAdapter.setSelectedItemIndex(position);
                CoreXApp.categoryIndex = position;
                // Only the first and last items are scrolled into view explicitly; other taps
                // leave the strip where it is.
                if(position == CoreXApp.categories.size() - 1 || position == 0) {
                    categoryListView.scrollToPosition(position);
                }

                loadFragment(position);
            }
        });

        // Apply Snap Helper
        SnapHelper snapHelper = new LinearSnapHelper();
        // After a fling, the snap helper settles the strip so that the item nearest the center
        // aligns with it.
        snapHelper.attachToRecyclerView(categoryListView);

        // set adapter
        categoryListView.setAdapter(categoryListAdapter);
    }

    // View Group: Workout Categories + Workout Set of each Category
    private void initWorkoutsContent() {
        initCategoryListView();
        initWorkoutSetListView();
    }

    private void initProductList() {
        productListAdapter = new ProductListAdapter(productsNames, getApplicationContext());

        // set a LinearLayoutManager
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        productsListView.setLayoutManager(mLayoutManager);
        productListAdapter.setOnItemClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String obj, int position) {
                // Every product row opens the same web page in an external viewer; the clicked
                // item and position are not used.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.product-store.example/"));
                startActivity(intent);
            }
        });

        // set adapter
        productsListView.setAdapter(productListAdapter);
    }

    // List of Workout video of each category: Beginner, Intermediate, Expert
    private void initWorkoutSetListView() {
        loadFragment(0);
    }

    /**
     * Builds a fresh list of the three level names from CoreXApp.subCategories for each new
     * fragment.
     */
    private ArrayList<String> workoutSetData() {
        ArrayList<String> items = new ArrayList<>();
        for(int i=0; i<CoreXApp.subCategories.length; i++) {
            items.add(CoreXApp.subCategories[i]);
        }
        return items;
    }

    /**
     * fragment_id only shapes the tag, e.g. position 2 gives "category2"; the fragment's data is
     * the same for every category. replace removes any fragment already in idWorkoutsContent
     * before adding the new one.
     */
    private void loadFragment(int fragment_id) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        WorkoutSetFragment frg = new WorkoutSetFragment();
        frg.dataSource = workoutSetData();
        fragmentTransaction.replace(R.id.idWorkoutsContent, frg, "category" + fragment_id);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }
}
