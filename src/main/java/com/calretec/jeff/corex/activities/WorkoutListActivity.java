/*
 * Lists the workouts for the selected category and level under a parallax header image, and opens
 * WorkoutActivity at the tapped workout. The raw video names are read from CoreXApp.workoutsDict
 * once to build the display names, and again on each bind to load a Glide thumbnail from the same
 * resource. A separate navigation header starts transparent and fades in as the list scrolls
 * through a band from 180 to 200 dp. Scroll position is tracked by summing scroll deltas.
 */
package com.calretec.jeff.corex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.calretec.jeff.corex.utils.Utils;
import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkoutListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RelativeLayout headerLayout;

    private List<String> workoutAryName;
    /**
     * Running sum of vertical scroll deltas in px; it is never reset, so it follows the list only
     * through onScrolled calls.
     */
    private int scrollOffsetY = 0;

    private void initDataSource() {
        List<String> dataItems = new ArrayList<>();
        final String key = Utils.workoutDictKey(CoreXApp.categoryIndex, CoreXApp.subIndex);
        final ArrayList<String> videoArray = CoreXApp.workoutsDict.get(key);
        for(int i=0; i<videoArray.size(); i++) {
            final String name = Utils.getVideoName(videoArray.get(i));
            dataItems.add(name);
        }

        // Display names keep the dictionary's order, so index i here matches raw name i in
        // workoutsDict.
        workoutAryName = Collections.unmodifiableList(dataItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_list);

        // Build a recycler
        mRecyclerView = findViewById(R.id.idList);
        headerLayout = findViewById(R.id.idNavigationHeader);

        // Starts fully transparent to match a scroll offset of zero, before any onScrolled call.
        headerLayout.setAlpha(0.0f);
        // Must run before the adapter is built, because the adapter is constructed with
        // workoutAryName.
        initDataSource();

        // Set the recycler adapter with header
        ParallaxRecyclerAdapter<String> adapter = new ParallaxRecyclerAdapter<String>(workoutAryName) {
            @Override
            public void onBindViewHolderImpl(RecyclerView.ViewHolder viewHolder,
                                             ParallaxRecyclerAdapter<String> adapter, int position) {

                WorkoutListViewHolder itemHolder = (WorkoutListViewHolder) viewHolder;
                // The same position indexes both the display names and the raw names, which line
                // up because initDataSource maps them in order.
                itemHolder.tvName.setText(workoutAryName.get(position));
                final String key = Utils.workoutDictKey(CoreXApp.categoryIndex, CoreXApp.subIndex);
                final ArrayList<String> videoArray = CoreXApp.workoutsDict.get(key);
                final String name = videoArray.get(position);

                // Thumbnail taken from the raw video resource
                Glide.with(getApplicationContext()).asBitmap()
                        .load(Uri.parse("android.resource://" + getPackageName() + "/raw/" + name))
                        .into(itemHolder.ivThumb);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup viewGroup,
                                                                  ParallaxRecyclerAdapter<String> adapter, int viewType) {
                return new WorkoutListViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_list_workout, viewGroup, false));
            }

            @Override
            public int getItemCountImpl(ParallaxRecyclerAdapter<String> adapter) {
                return workoutAryName.size();
            }
        };

        adapter.setOnClickEvent(new ParallaxRecyclerAdapter.OnClickEvent() {
            @Override
            public void onClick(View v, int adapterPosition) {
                final Intent intent = new Intent(WorkoutListActivity.this, WorkoutActivity.class);
                // WorkoutActivity reads this extra as its starting videoIndex.
                intent.putExtra("index", adapterPosition);
                startActivity(intent);
            }
        });


        // Set Layout Manager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Create the Header View
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.workoutlist_header_view, mRecyclerView, false);

        ImageView imageView = headerView.findViewById(R.id.idImageViewHeader);
        // The header image is picked by name from R.drawable for the category and level pair.
        final int resId = Utils.getResId(Utils.categoryImageName(CoreXApp.categoryIndex, CoreXApp.subIndex), R.drawable.class);
        imageView.setImageResource(resId);

        // Add Header View
        adapter.setParallaxHeader(headerView, mRecyclerView);

        mRecyclerView.setAdapter(adapter);


        // OnScroll Listener
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the content scrolls toward the end of the list.
                scrollOffsetY = scrollOffsetY + dy;

                // Below start the header stays at alpha 0, above end it is 1, and alpha is linear
                // in between; e.g. if start and end come out as 360 and 400 px, an offset of 380
                // gives (380 - 360) / 40 = 0.5.
                float start = Utils.pxFromDp(WorkoutListActivity.this, 180.0f);
                float end = Utils.pxFromDp(WorkoutListActivity.this, 200.0f);

                if (scrollOffsetY > end) {
                    headerLayout.setAlpha(1.0f);
                } else if (scrollOffsetY > start) {
                    float offsetY = scrollOffsetY - start;
                    float diff = end - start;
                    // The offset here is above start and at most end, so alpha stays above 0 and
                    // at most 1.
                    float alpha = offsetY / diff;
                    headerLayout.setAlpha(alpha);
                } else {
                    headerLayout.setAlpha(0.0f);
                }
            }
        });
    }
}
