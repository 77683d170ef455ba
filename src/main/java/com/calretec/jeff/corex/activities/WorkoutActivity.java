/*
 * Plays the workout clips of the selected category and level one at a time from raw resources,
 * with next and previous buttons and the category's rep text. The clip list is looked up in
 * CoreXApp.workoutsDict using CoreXApp.categoryIndex and subIndex, and the starting clip comes
 * from the "index" intent extra. loadWorkoutData is the path used to show a clip: it sets the
 * title, points the VideoView at the resource and refreshes the buttons. The clip index and
 * playback offset are saved and restored when the activity is recreated.
 */
package com.calretec.jeff.corex.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.calretec.jeff.corex.models.CategoryModel;
import com.calretec.jeff.corex.utils.Utils;

import java.util.ArrayList;

public class WorkoutActivity extends AppCompatActivity {

    private VideoView videoView;
    private TextView tvWorkoutName;
    private TextView tvReps;
    private ImageView btnNext, btnPrev;

    private ArrayList<String> workoutVideos = new ArrayList<>();

    /**
     * Playback offset in ms that onPrepared seeks to; it is nonzero only after a restore.
     */
    private int position = 0;
    /**
     * Index into workoutVideos of the clip being shown.
     */
    private int videoIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        // extract Intent data
        final Intent intent = getIntent();
        // Set by WorkoutListActivity to the tapped row's adapter position.
        videoIndex = intent.getIntExtra("index", 0);

        videoView = findViewById(R.id.idVideoView);
        tvWorkoutName = findViewById(R.id.idTvName);
        tvReps = findViewById(R.id.idTvReps);
        btnNext = findViewById(R.id.idBtnNext);
        btnPrev = findViewById(R.id.idBtnPrev);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToNext();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToPrev();
            }
        });

        final String key = Utils.workoutDictKey(CoreXApp.categoryIndex, CoreXApp.subIndex);
        workoutVideos = CoreXApp.workoutsDict.get(key);
        setVideoURL();

        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // position is 0 on a fresh start or a move to another clip, which autoplays. After
                // a restore it holds the saved offset in ms, and playback is not started.
                videoView.seekTo(position);
                if (position == 0) {
                    videoView.start();
                }

                // Restarting from 0 on completion makes each clip loop until the user moves to
                // another one.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.seekTo(0);
                        mp.start();
                    }
                });
            }
        });

        // The rep text depends only on the category, not on the level or the clip.
        showRepCount();
        loadWorkoutData();
        refreshNextPrevBtn();
    }

    // This method will be invoked when the current
    // state is to be saved.
    @Override
    public void  onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saving the offset in ms together with the clip index lets a restore resume the same clip
        // at the same point.
        savedInstanceState.putInt("CurrentPosition",
                videoView.getCurrentPosition());
        savedInstanceState.putInt("VideoIndex", videoIndex);
        videoView.pause();
    }

    // this method is called after {@link #onStart} when
    // the activity is being re-initialized from a
    // previously saved state, given here in
    // {@code savedInstanceState}.
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        position = savedInstanceState.getInt("CurrentPosition");
        videoIndex = savedInstanceState.getInt("VideoIndex", videoIndex);
        // Re-setting the URI prepares the clip again, and onPrepared then seeks to the restored
        // offset; because that offset is nonzero, the clip is not autostarted.
        loadWorkoutData();
        videoView.seekTo(position);
    }

    private void moveToNext() {
        // With 4 clips, index 3 returns without a change; refreshNextPrevBtn also hides the button
        // there.
        if(videoIndex == workoutVideos.size() - 1) {
            return;
        }

        videoIndex += 1;
        // Resetting the offset to 0 makes onPrepared start the new clip from its beginning
        // automatically.
        position = 0;
        loadWorkoutData();
    }

    private void moveToPrev() {
        if(videoIndex == 0) {
            return;
        }

        videoIndex -= 1;
        position = 0;
        loadWorkoutData();
    }

    private void showRepCount() {
        final CategoryModel category = CoreXApp.categories.get(CoreXApp.categoryIndex);
        tvReps.setText(category.reps);
    }

    private void setVideoURL() {
        final String name = workoutVideos.get(videoIndex);
        Log.e("VideoAsset Name: ", name);

        try {
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/" + name));
        } catch(Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
    }

    private void refreshNextPrevBtn() {
        // INVISIBLE keeps each button's space so the layout does not shift; with a single clip,
        // both buttons are hidden.
        if(videoIndex == workoutVideos.size() - 1) {
            btnNext.setVisibility(View.INVISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }

        if(videoIndex == 0) {
            btnPrev.setVisibility(View.INVISIBLE);
        } else {
            btnPrev.setVisibility(View.VISIBLE);
        }
    }

    private void loadWorkoutData() {
        final String name = workoutVideos.get(videoIndex);
        tvWorkoutName.setText(Utils.getVideoName(name));

        setVideoURL();
        refreshNextPrevBtn();
    }
}
