/*
 * Tests the recordings list on the edit tab. setUp gives each test a fresh database and a reset
 * RecorderItemHelp, grants the microphone, creates two empty WAV files, stores older then newer,
 * opens the tab and waits until both rows are bound. Helpers find a view inside a bound row, read
 * which drawable a row's play icon came from, tap with the main looper idled before and after, and
 * read the shown fragment's private MediaPlayer through reflection. The tests cover row order,
 * playback and switching, an unreadable file, a denied microphone, scrolling through many rows,
 * delete and share.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obtador.audiowaveshow.widget.VisualizerView;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.activity.HostActivity;
import com.obtador.recordingmaster.edit.utils.U;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MetaphoneFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File older;
    private File newer;
    private HostActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Robo.newDatabase();
        // RecorderItemHelp is reached through getInstance, so its state is reset before each test.
        RecorderItemHelp.getInstance().reset();
        // Every data source reports 1000 ms with no preparation delay, so the files play even
        // though they are empty.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        U.createDirectory(app);
        older = new File(U.getDATA_DIRECTORY(app), "older.wav");
        newer = new File(U.getDATA_DIRECTORY(app), "newer.wav");
        assertTrue(older.createNewFile() && newer.createNewFile());
        Robo.insert(older.getPath(), 0);
        // newer is inserted second and so gets the higher id.
        Robo.insert(newer.getPath(), 1);
        activity = Robo.startOnTab(R.id.navigation_metaphone);
        list = activity.findViewById(R.id.list);
        Robo.idleUntil(() -> list.getChildCount() == 2);
    }

    private View row(int position, int id) {
        // This only works for a position that is laid out; otherwise
        // findViewHolderForAdapterPosition returns null and this line throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private int icon(int position) {
        return shadowOf(((ImageView) row(position, R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    private void tap(int position, int id) {
        // The clock moves a second ahead before the click and the looper is idled after it, so any
        // work the click posts has run by the time the test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MediaPlayer player() throws Exception {
        Field field = MetaphoneFragment.class.getDeclaredField("mPlayer");
        field.setAccessible(true);
        // This reads the player of whichever fragment is shown at that moment.
        return (MediaPlayer) field.get(Robo.shownFragment(activity));
    }

    @Test
    public void listsTheRecordingsNewestFirst() {
        // Position 0 holds newer.wav, the later insert, and position 1 holds older.wav.
        assertEquals("newer.wav", ((TextView) row(0, R.id.path)).getText().toString());
        assertEquals("older.wav", ((TextView) row(1, R.id.path)).getText().toString());
        assertFalse(((TextView) row(0, R.id.time)).getText().toString().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void playPauseAndSwitch() throws Exception {
        tap(0, R.id.icon);
        assertEquals(R.drawable.ic_pause, icon(0));
        // Playback loops the file instead of stopping at its end.
        assertTrue(player().isPlaying() && player().isLooping());
        assertEquals(DataSource.toDataSource(newer.getPath()), shadowOf(player()).getDataSource());
        Field linked = VisualizerView.class.getDeclaredField("visualizer");
        linked.setAccessible(true);
        // The private visualizer inside VisualizerView must be enabled while the file plays.
        assertTrue(((Visualizer) linked.get(activity.findViewById(R.id.visualizerView))).getEnabled());

        tap(0, R.id.icon);
        assertEquals(R.drawable.ic_start, icon(0));
        assertFalse(player().isPlaying());

        // Tapping another row switches the player to that file and returns the first row's icon to
        // start.
        tap(1, R.id.icon);
        assertEquals(R.drawable.ic_start, icon(0));
        assertEquals(R.drawable.ic_pause, icon(1));
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource(older.getPath()), shadowOf(player()).getDataSource());
    }

    @Test
    public void anUnreadableRecordingStartsNothingAndNoRowShowsPlaying() throws Exception {
        // setDataSource throws IOException for older.wav only.
        ShadowMediaPlayer.addException(DataSource.toDataSource(older.getPath()), new IOException("unreadable"));
        tap(1, R.id.icon);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_start, icon(1));
        tap(0, R.id.icon);
        assertTrue(player().isPlaying());
        // After a failed start, the icons and the player must still agree. Tapping the unreadable
        // row while newer plays stops playback, and neither row shows pause.
        tap(1, R.id.icon);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_start, icon(0));
        assertEquals(R.drawable.ic_start, icon(1));
    }

    @Test
    public void playsAndLeavesQuietlyWithTheMicrophoneDenied() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone is denied with the rationale flag set. The activity's own permission
        // request is then answered with DENIED by calling onRequestPermissionsResult directly.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        activity = Robo.startOnTab(R.id.navigation_metaphone);
        list = activity.findViewById(R.id.list);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Robo.idleUntil(() -> list.getChildCount() == 2);
        tap(0, R.id.icon);
        MediaPlayer player = player();
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(newer.getPath()), shadowOf(player).getDataSource());

        activity.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the tab must release the player; END is the state a MediaPlayer enters after
        // release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void scrollingToTheEndShowsEachOfSixtyTwoRecordingsOnce() throws Exception {
        // These 60 rows are inserted after older and newer, so ids run older, newer, then 0 to 59.
        for (int i = 0; i < 60; i++) {
            Robo.insert("/r/" + i + ".wav", 0);
        }
        activity = Robo.startOnTab(R.id.navigation_metaphone);
        list = activity.findViewById(R.id.list);
        for (int position = 0; position < 62; position++) {
            // Rows are shown newest first. Position p < 60 shows (59 − p).wav, so position 10
            // shows 49.wav; position 60 shows newer.wav and position 61 shows older.wav.
            String expected = position < 60 ? (59 - position) + ".wav" : position == 60 ? "newer.wav" : "older.wav";
            int at = position;
            list.scrollToPosition(at);
            // Each row is awaited after scrolling because it may be bound later. Checking every
            // position catches rows that are skipped or repeated.
            Robo.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
            assertEquals(expected, ((TextView) row(at, R.id.path)).getText().toString());
        }
    }

    @Test
    public void deleteRemovesTheFileThenTheRow() throws Exception {
        // Deletes the top row, which is newer.wav.
        tap(0, R.id.delete);
        Robo.idleUntil(() -> list.getChildCount() == 1);
        assertFalse(newer.exists());
        // Only the row for older.wav is left in the table.
        assertEquals(Arrays.asList(older.getPath() + " 0"), Robo.rows());
        assertEquals("older.wav", ((TextView) row(0, R.id.path)).getText().toString());
    }

    @Test
    public void shareOffersTheFileThroughTheFileProvider() throws Exception {
        ComponentName receiver = new ComponentName("org.example.share", "org.example.share.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(receiver);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "audio/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(receiver, filter);
        tap(0, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file travels inside the chooser's EXTRA_INTENT as its EXTRA_STREAM.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.obtador.recordingmaster.fileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/newer.wav"));
        // The inner intent must grant read access to its content URI.
        assertNotEquals(0, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
