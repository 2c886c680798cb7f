/*
 * Tests the floating window that PlayService shows with the recordings list. start() fills a new
 * database with one recording under the parent id "someone" plus the given paths, starts the
 * service, takes the first view in the window manager as the window's root and waits until the
 * list holds just the given recordings. A shadow media player reports a length of 1000 ms for any
 * source, and its create listener keeps the player the service makes, while an EventBus subscriber
 * keeps the last event posted. Tapping a row's icon counts down five seconds before looping
 * playback; other tests pause, close the window and stop the service.
 */
package com.obtador.recordingmaster.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.floatwindow.FloatWindow;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.beans.EventBusBean;
import com.obtador.recordingmaster.config.EventType;
import com.obtador.recordingmaster.db.RecordDao;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private EventBusBean event;
    private MediaPlayer player;
    private View root;
    private RecyclerView list;
    private ServiceController<PlayService> service;

    /**
     * Registered in setUp and unregistered in tearDown; keeps the last EventBusBean posted while
     * the test runs.
     */
    @Subscribe
    public void onEvent(EventBusBean event) {
        this.event = event;
    }

    @Before
    public void setUp() throws Exception {
        // Every data source reports a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The player stays null until the service creates one, so a null player proves that
        // nothing has played yet.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        Robo.newDatabase();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        FloatWindow.destroy();
    }

    private static void seconds(int n) {
        // One-second steps let each tick of the countdown run on its own.
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private void start(String... paths) throws Exception {
        RecordDao dao = RecordDatabase.getInstance(app).recordDao();
        // The recording with another parent id must never show: the wait below needs exactly one
        // row per given path.
        RecordEntity other = new RecordEntity("/r/other.wav", 0);
        other.setParentId_("someone");
        dao.insert(other).blockingAwait();
        for (String path : paths) {
            dao.insert(new RecordEntity(path, 0)).blockingAwait();
        }
        service = Robolectric.buildService(PlayService.class).create().startCommand(0, 1);
        // The service's window is the first view added to the window manager.
        root = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().get(0);
        list = root.findViewById(R.id.list);
        View noData = root.findViewById(R.id.no_data);
        // Waits until there is one child per path and the no-data view is shown only for an empty
        // list.
        Robo.idleUntil(() -> list.getChildCount() == paths.length && noData.isShown() == (paths.length == 0));
    }

    private String name(int position) {
        // findViewByPosition finds only rows that are laid out, so callers first make sure the row
        // is in view.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.path)).getText().toString();
    }

    private ImageView icon(int position) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.icon);
    }

    private int iconRes(int position) {
        // The resource the icon's drawable was made from tells play from pause.
        return shadowOf(icon(position).getDrawable()).getCreatedFromResId();
    }

    private static void tap(View view) {
        // One second of looper time runs before the click, so work posted since the last step has
        // run.
        seconds(1);
        view.performClick();
    }

    @Test
    public void windowListsTheAccountsRecordingsNewestFirst() throws Exception {
        start("/r/a.wav", "/r/b.wav");
        assertTrue(root.isShown());
        // b.wav was inserted after a.wav and comes first: newest first.
        assertEquals("b.wav", name(0));
        assertEquals("a.wav", name(1));
    }

    @Test
    public void windowShowsNoDataWithoutRecordings() throws Exception {
        start();
        assertTrue(root.isShown());
    }

    @Test
    public void scrollingReachesTheOldestOfSixtyTwoRecordings() throws Exception {
        start("/r/a.wav");
        for (int i = 0; i < 61; i++) {
            // 61 more recordings plus a.wav make 62 rows; the one under the other parent id is
            // still left out.
            Robo.insert("/r/" + i + ".wav", 0);
        }
        // A second start command makes the service load the list again with the new rows.
        service.startCommand(0, 2);
        Robo.idleUntil(() -> list.getAdapter().getItemCount() == 62);
        list.scrollToPosition(61);
        // A row not yet loaded shows no name; each of the last two must show its own.
        Robo.idleUntil(() -> list.getLayoutManager().findViewByPosition(61) != null
                && name(60).equals("0.wav") && name(61).equals("a.wav"));
    }

    @Test
    public void tapCountsDownFiveSecondsThenPlaysOnLoop() throws Exception {
        start("/r/a.wav", "/r/b.wav");
        // Row 1 is a.wav, the older recording.
        tap(icon(1));
        TextView countDown = root.findViewById(R.id.count_down_view);
        assertEquals("5", countDown.getText().toString());
        assertTrue(countDown.isShown());
        // Four seconds take the count from 5 to 1 and nothing plays yet; the fifth second starts
        // looping playback of a.wav.
        seconds(4);
        assertEquals("1", countDown.getText().toString());
        assertNull(player);
        seconds(1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(DataSource.toDataSource("/r/a.wav"), shadowOf(player).getDataSource());
        // The playing row shows the pause icon and the other row the start icon.
        assertEquals(R.drawable.ic_pause, iconRes(1));
        assertEquals(R.drawable.ic_start, iconRes(0));
        // Playback start is posted as MUSIC_PAUSE_RESUME with the value true.
        assertEquals(EventType.MUSIC_PAUSE_RESUME, event.getType());
        assertEquals(true, event.getValue());
    }

    private void playOne() throws Exception {
        start("/r/a.wav");
        tap(icon(0));
        // Five seconds of countdown, so the player is already playing when each test begins.
        seconds(5);
        assertTrue(player.isPlaying());
    }

    @Test
    public void tapOnThePlayingRecordingPausesIt() throws Exception {
        playOne();
        tap(icon(0));
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_start, iconRes(0));
        assertFalse(root.findViewById(R.id.count_down_view).isShown());
    }

    @Test
    public void closeHidesTheWindowAndReleasesThePlayer() throws Exception {
        playOne();
        tap(root.findViewById(R.id.close));
        assertFalse(root.isShown());
        // Closing hides the window but keeps its view attached, and the player is released to the
        // END state.
        assertTrue(root.isAttachedToWindow());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void stoppingTheServiceReleasesThePlayer() throws Exception {
        playOne();
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
