/*
 * Tests the radio player screen against the local radio server. Each test starts from the state
 * setUp leaves: the radio tab is open, its first channel has been tapped, PlayActivity has been
 * built from the intent that tap started, and its MediaPlayer is playing. Tests reach that player
 * through reflection on the private mPlayer field and tell playing from paused by the status
 * button's drawable resource. tearDown stops the server and destroys the activity.
 */
package com.obtador.recordingmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.activity.ui.notifications.NotificationsFragmentTest;
import com.obtador.recordingmaster.beans.EventBusBean;
import com.obtador.recordingmaster.config.EventType;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import radioserver.RadioServer;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private RadioServer server;
    private ActivityController<PlayActivity> controller;
    private PlayActivity activity;

    /**
     * Opens the player the way the radio tab does: a tap on its first channel.
     */
    @Before
    public void setUp() throws Exception {
        server = RadioServer.start(18080);
        // With a preparation delay of 0, each stream finishes preparing as soon as the looper
        // runs, with a reported length of 2000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        HostActivity host = NotificationsFragmentTest.openRadioTab();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        // Ten rows are awaited before the tap so that the list has been filled from the server.
        NotificationsFragmentTest.awaitRows(list, 10);
        NotificationsFragmentTest.tap(host, list, 0);
        // The host only records the intent; building PlayActivity from it starts the player the
        // way the system would.
        controller = Robolectric.buildActivity(PlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        activity = controller.get();
        Robo.idleUntil(() -> player().isPlaying());
    }

    @After
    public void tearDown() {
        server.stop();
        controller.destroy();
    }

    /**
     * Reflection failures are turned into AssertionError, so a renamed field fails the test
     * without the helper needing a throws clause.
     */
    private MediaPlayer player() {
        try {
            Field field = PlayActivity.class.getDeclaredField("mPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Playback is awaited first because the stream is prepared on the looper's schedule. The title
     * and the exact stream URL must then match.
     */
    private void assertPlays(String name, String url) throws InterruptedException {
        Robo.idleUntil(() -> player().isPlaying());
        assertEquals(name, title());
        assertEquals(DataSource.toDataSource(url), shadowOf(player()).getDataSource());
    }

    private int statusIcon() {
        // getCreatedFromResId gives the resource the drawable was loaded from, which tells
        // ic_pause from ic_start.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheChannelsStream() throws InterruptedException {
        assertPlays("Harbour FM", "http://localhost:18080/stream/101.wav");
        assertEquals("Morning news", ((TextView) activity.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_load).getVisibility());
        assertEquals(R.drawable.ic_pause, statusIcon());
    }

    @Test
    public void statusPausesAndResumes() throws InterruptedException {
        activity.findViewById(R.id.iv_status).performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_start, statusIcon());
        activity.findViewById(R.id.iv_status).performClick();
        assertPlays("Harbour FM", "http://localhost:18080/stream/101.wav");
        assertEquals(R.drawable.ic_pause, statusIcon());
    }

    @Test
    public void nextAndPreviousSwitchChannel() throws InterruptedException {
        activity.findViewById(R.id.iv_next).performClick();
        // The next button is expected to move from stream 101 to stream 103, and previous returns
        // to 101.
        assertPlays("Riverside Talk", "http://localhost:18080/stream/103.wav");
        activity.findViewById(R.id.iv_pre).performClick();
        assertPlays("Harbour FM", "http://localhost:18080/stream/101.wav");
    }

    @Test
    public void statusDoesNothingWhileTheStreamLoadsOrAfterItFailed() {
        // A negative preparation delay means the next stream never finishes preparing by itself,
        // so the player stays loading.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, -1));
        activity.findViewById(R.id.iv_next).performClick();
        activity.findViewById(R.id.iv_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_start, statusIcon());
        // While the stream loads, the tap shows no tip and does not start playback.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tip).getVisibility());

        // Simulates the stream failing. A tap on status afterwards must still leave the player
        // stopped.
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        activity.findViewById(R.id.iv_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_start, statusIcon());
        assertFalse(player().isPlaying());
    }

    @Test
    public void musicPauseEventPausesIt() {
        EventBus.getDefault().post(new EventBusBean(EventType.MUSIC_PAUSE_RESUME, true));
        // This check runs right after post, so it relies on the subscriber running on the posting
        // thread before post returns.
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_start, statusIcon());
    }
}
