/*
 * Tests the voice-effect screen that opens from a recording's change-voice button. setUp writes a
 * short silent WAV into the app's data directory, stores it as a row of type 0, starts the host on
 * the edit tab and builds SoundFmodActivity from the intent the button started. Each test picks an
 * effect card and then uses the save-as menu and its popup; the saved file and the database rows
 * are checked through Robo. tearDown stops effect playback on the shared FmodSound instance so
 * that it does not carry over into the next test.
 */
package com.obtador.recordingmaster.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demon.fmodsound.FmodSound;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.edit.utils.U;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SoundFmodActivityTest {
    /**
     * CARDS and MARKERS are paired by index: the card at index i is expected to show only the
     * marker at index i.
     */
    private static final int[] CARDS = {R.id.cv_ll, R.id.cv_ds, R.id.cv_gx, R.id.cv_jqr, R.id.cv_kl, R.id.cv_kb};
    private static final int[] MARKERS = {R.id.icon_ll_select, R.id.icon_ds_select, R.id.icon_gx_select,
            R.id.icon_jqr_select, R.id.icon_kl_select, R.id.icon_kb_select};
    private final Application app = RuntimeEnvironment.getApplication();
    private File recording;
    private SoundFmodActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh database keeps rows from an earlier test out of the list and out of Robo.rows().
        Robo.newDatabase();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        U.createDirectory(app);
        recording = new File(U.getDATA_DIRECTORY(app), "voice.wav");
        // a WAV of 16000 samples at 32000 bytes a second: half a second
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header works as follows. The RIFF size, 36 + 16000, is the file length minus
        // 8. A 16-byte PCM fmt chunk follows for one channel at 16000 Hz, with a byte rate of
        // 32000 (16000 × 1 channel × 2 bytes), a block align of 2 and 16 bits per sample. The
        // 16000 data bytes hold 8000 samples.
        wav.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        // allocate leaves the data bytes at zero, so the recording is silence.
        Files.write(recording.toPath(), wav.array());
        Robo.insert(recording.getPath(), 0);

        // opened from the recording's change-voice button
        HostActivity host = Robo.startOnTab(R.id.navigation_metaphone);
        RecyclerView list = host.findViewById(R.id.list);
        // The list should show exactly one row, because the database holds only this recording.
        Robo.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.change_voice).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(SoundFmodActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        FmodSound.INSTANCE.stopPlay();
    }

    private void tap(int id) {
        // Advancing the clock by a second runs tasks delayed up to that point, so the click does
        // not land while earlier work is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private PopupWindow saveAs(String name) {
        // clickMenuItem opens the save-as popup, which is then the latest popup the application
        // has shown.
        shadowOf(activity).clickMenuItem(R.id.save_as);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ed_rename)).setText(name);
        popup.getContentView().findViewById(R.id.ll_save_audio).performClick();
        return popup;
    }

    @Test
    public void eachCardShowsItsMarkerAloneAndPlaysItsPreview() throws Exception {
        for (int card = 0; card < CARDS.length; card++) {
            tap(CARDS[card]);
            for (int marker = 0; marker < MARKERS.length; marker++) {
                assertEquals(marker == card ? View.VISIBLE : View.GONE, activity.findViewById(MARKERS[marker]).getVisibility());
            }
            // Each card's preview is expected to start playing before the next card is tapped.
            Robo.idleUntil(FmodSound.INSTANCE::isPlaying);
        }
    }

    @Test
    public void savesUnderTheTypedNameOrByTheRecordingsName() throws Exception {
        tap(R.id.cv_gx);
        saveAs("mine");
        Robo.idleUntil(activity::isFinishing);
        File saved = new File(U.getDATA_DIRECTORY(app), "mine.wav");
        // The saved copy must equal the recording byte for byte, and its row is added after the
        // original with type 1.
        assertArrayEquals(Files.readAllBytes(recording.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(Arrays.asList(recording.getPath() + " 0", saved.getPath() + " 1"), Robo.rows());

        // The first activity finished after saving, so a new one is built from the same intent for
        // the second save.
        activity = Robolectric.buildActivity(SoundFmodActivity.class, activity.getIntent()).setup().get();
        tap(R.id.cv_kb);
        // With an empty name the file is expected as by_voice.wav, and a third row appears.
        saveAs("");
        Robo.idleUntil(activity::isFinishing);
        assertTrue(new File(U.getDATA_DIRECTORY(app), "by_voice.wav").exists());
        assertEquals(3, Robo.rows().size());
    }

    @Test
    public void aNameThatExistsIsRefused() throws Exception {
        tap(R.id.cv_ll);
        // The name voice clashes with voice.wav, which is already in the directory.
        PopupWindow popup = saveAs("voice");
        assertEquals(app.getString(R.string.file_with), ((TextView) popup.getContentView().findViewById(R.id.save_tips)).getText().toString());
        // The popup stays open with the tip, the activity keeps running and no row is added.
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, Robo.rows().size());
    }

    @Test
    public void savingWithoutAnEffectAsksForOne() {
        // No card was tapped, so saving is refused with a toast.
        shadowOf(activity).clickMenuItem(R.id.save_as);
        assertEquals(app.getString(R.string.Please_effect), ShadowToast.getTextOfLatestToast());
    }
}
