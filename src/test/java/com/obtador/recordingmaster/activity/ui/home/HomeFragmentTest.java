/*
 * Tests recording on the home tab from the tap on record to the saved file. Each test starts with
 * a new database; a fake microphone from ShadowAudioRecord returns a rising counter, so every
 * sample of the WAV can be checked against its index. Recording is checked both with the
 * permission granted up front and with it granted after a denial sent the user to the app details
 * settings page. A third test shows that a denial after which the platform would show a rationale
 * disables the record button and toasts. The fake source is cleared after each test.
 */
package com.obtador.recordingmaster.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.activity.HostActivity;
import com.obtador.recordingmaster.edit.utils.U;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A new database makes the recording just made the only row that Robo.rows returns.
        Robo.newDatabase();
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordingFromRecordTapToEndTapGivesWavAndRow() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Runs the permission check and request the activity posts while it is set up.
        shadowOf(Looper.getMainLooper()).idle();
        recordAndCheckTheWav(activity);
    }

    @Test
    public void grantedInTheSettingsPageAfterADenialForGoodRecords() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No rationale flag is set here, so a denial must lead to the app details settings page
        // instead of the disabled button of the last test.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The grant comes after the denial, and recording must work in the same activity without
        // reopening it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recordAndCheckTheWav(activity);
    }

    private void recordAndCheckTheWav(HostActivity activity) throws Exception {
        // the microphone: a rising counter, so the samples in the file can be checked one by one
        short[] next = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    // The counter goes on across reads and wraps like a short past 32767, which
                    // the (short) i cast in the check matches.
                    data[offset + i] = next[0]++;
                }
                try {
                    // Each read waits 5 ms, so the 100 ms of recording yields some reads instead
                    // of filling memory at full speed.
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        View recoding = activity.findViewById(R.id.recoding);
        View end = activity.findViewById(R.id.end);

        recoding.performClick();
        assertFalse(recoding.isEnabled());
        assertEquals(View.VISIBLE, end.getVisibility());
        // A real sleep, because the recording reads the source on another thread.
        Thread.sleep(100);
        end.performClick();
        assertTrue(recoding.isEnabled());
        assertEquals(View.GONE, end.getVisibility());

        // Saving ends off the main thread; the "Recording saved" toast marks that the file and the
        // row are done.
        Robo.idleUntil(() -> "Recording saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Robo.rows().size());
        // The row string is split at a space into the path and a second field, which must be 0 for
        // a fresh recording.
        String[] row = Robo.rows().get(0).split(" ");
        assertEquals("0", row[1]);
        String path = row[0];

        File wav = new File(path);
        // The data directory is returned with a trailing slash, hence the slash added to the
        // parent.
        assertEquals(U.getDATA_DIRECTORY(app), wav.getParent() + "/");
        // The name must be "record_", eight digits, "_", three two-digit groups and ".wav".
        assertTrue(wav.getName().matches("record_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.wav"));
        // The 44-byte little-endian WAV header: RIFF size at 4 is the file length minus 8, channel
        // count 1 at 22, sample rate 16000 at 24, 16 bits per sample at 34, and "data" at 36 with
        // its byte length at 40.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes.array(), 0, 4));
        assertEquals(bytes.capacity() - 8, bytes.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes.array(), 8, 8));
        assertEquals(1, bytes.getShort(22));
        assertEquals(16000, bytes.getInt(24));
        assertEquals(16, bytes.getShort(34));
        assertEquals("data", new String(bytes.array(), 36, 4));
        int samples = bytes.getInt(40) / 2;
        // The data length must match the file exactly, so nothing follows the samples; 100 bytes
        // of data give 50 samples and a 144-byte file.
        assertTrue(samples > 0 && samples * 2 + 44 == bytes.capacity());
        // Sample i must equal the counter value i, so no read was lost, repeated or reordered from
        // the very first one.
        for (int i = 0; i < samples; i++) {
            assertEquals((short) i, bytes.getShort(44 + 2 * i));
        }
    }

    @Test
    public void deniedPermissionDisablesRecordButton() {
        // With a rationale due, a denial must disable the record button and toast "Permission
        // denied".
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.recoding).isEnabled());
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
