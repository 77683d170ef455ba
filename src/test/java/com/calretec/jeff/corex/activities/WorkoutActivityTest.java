/*
 * Opens the exercise player for Arms at expert level, with the exercise index passed as an intent
 * extra. It steps through the level with the Prev and Next buttons and checks the title, sets
 * line, raw video URI and which arrows are visible. It also feeds prepared and completed media
 * players to the view's listeners to check start, looping, and the playback position restored
 * after the activity is recreated.
 */
package com.calretec.jeff.corex.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    private ActivityController<WorkoutActivity> controller;

    @Before
    public void setUp() {
        // Category 1 is Arms and level 2 is expert, whose list is Diamond Push-ups then Pike
        // Push-ups. Extra index 1 opens on Pike, the last one.
        CoreXApp.categoryIndex = 1;
        CoreXApp.subIndex = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class).putExtra("index", 1);
        controller = Robolectric.buildActivity(WorkoutActivity.class, intent).setup();
    }

    private VideoView videoView() {
        return controller.get().findViewById(R.id.idVideoView);
    }

    private ShadowVideoView video() {
        return shadowOf(videoView());
    }

    /**
     * The video URI is the app's raw resource named by the exercise's file name. The sets line is
     * the same for every exercise at this level.
     */
    private void assertShows(String name, String video, int prevVisibility, int nextVisibility) {
        WorkoutActivity activity = controller.get();
        assertEquals(name, ((TextView) activity.findViewById(R.id.idTvName)).getText().toString());
        assertEquals("3 sets x 12 reps", ((TextView) activity.findViewById(R.id.idTvReps)).getText().toString());
        assertEquals("android.resource://com.calretec.jeff.corex/raw/" + video, video().getVideoURIString());
        assertEquals(prevVisibility, activity.findViewById(R.id.idBtnPrev).getVisibility());
        assertEquals(nextVisibility, activity.findViewById(R.id.idBtnNext).getVisibility());
    }

    @Test
    public void showsWorkoutAtIndexAndStepsThroughLevel() {
        // On the last exercise Next is invisible and a click on it leaves the exercise unchanged;
        // on the first exercise Prev behaves the same way.
        assertShows("Pike Push-ups", "pike_pushups", View.VISIBLE, View.INVISIBLE);
        controller.get().findViewById(R.id.idBtnNext).performClick();
        assertShows("Pike Push-ups", "pike_pushups", View.VISIBLE, View.INVISIBLE);
        controller.get().findViewById(R.id.idBtnPrev).performClick();
        assertShows("Diamond Push-ups", "diamond_pushups", View.INVISIBLE, View.VISIBLE);
        controller.get().findViewById(R.id.idBtnPrev).performClick();
        assertShows("Diamond Push-ups", "diamond_pushups", View.INVISIBLE, View.VISIBLE);
        controller.get().findViewById(R.id.idBtnNext).performClick();
        assertShows("Pike Push-ups", "pike_pushups", View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void startsPreparedClipAndLoopsIt() throws Exception {
        // The shadow player prepares only a data source with registered media info, here 1000 ms
        // long with no delay. The prepared player is then passed to the view's own prepared
        // listener, which must start playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        player.prepare();
        video().getOnPreparedListener().onPrepared(player);
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());

        // Marking the player completed and firing its completion listener must leave it playing
        // again, so the clip loops.
        shadowOf(player).setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        shadowOf(player).getOnCompletionListener().onCompletion(player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void restoresClipAndPlaybackPositionAfterRestart() {
        // The test moves to the first exercise and seeks to 700 ms. recreate then saves and
        // restores state into a new activity, which must keep both the exercise and the position.
        controller.get().findViewById(R.id.idBtnPrev).performClick();
        videoView().seekTo(700);
        controller.recreate();
        assertShows("Diamond Push-ups", "diamond_pushups", View.INVISIBLE, View.VISIBLE);
        assertEquals(700, videoView().getCurrentPosition());
        // Preparing the restored clip keeps the 700 ms position and does not start playback.
        video().getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(700, videoView().getCurrentPosition());
        assertNotEquals(ShadowVideoView.START, video().getCurrentVideoState());

        // A later exercise change starts the new clip from 0 and plays it when prepared, so the
        // saved position applies only to the restored clip.
        controller.get().findViewById(R.id.idBtnNext).performClick();
        video().getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(0, videoView().getCurrentPosition());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
    }
}
