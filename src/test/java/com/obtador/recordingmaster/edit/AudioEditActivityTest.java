/*
 * Tests cutting a range out of a recording in AudioEditActivity. open() writes a WAV of N samples
 * into the data directory and opens it the way the recordings list does, expecting a total time of
 * 00:02; drag() selects a range on the wave view with three touch events and delete() cuts it.
 * without() computes the samples that must remain, and the tests compare them with the activity's
 * samples or with a saved file. One test saves the cut as a new recording through the confirm
 * dialog; the other drags past both ends of the wave and expects the range to be clamped to the
 * audio.
 */
package com.obtador.recordingmaster.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.edit.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioEditActivityTest {
    /**
     * 32000 samples, which the activity shows as 00:02.
     */
    private static final int N = 32000;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final short[] original = new short[N];

    /**
     * Writes a 2 s WAV whose sample i is i - N / 2 and opens it as the recordings list does.
     */
    private AudioEditActivity open() throws Exception {
        Robo.newDatabase();
        U.createDirectory(ctx);
        File file = new File(U.getDATA_DIRECTORY(ctx), "test.wav");
        // Only "RIFF" is written into the header and the rest of its 44 bytes stays zero; the
        // samples follow at byte 44 in little-endian order.
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * N).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes());
        wav.position(44);
        for (int i = 0; i < N; i++) {
            // Values run from -16000 to 15999, all different, so any sample out of place fails the
            // comparison.
            original[i] = (short) (i - N / 2);
            wav.putShort(original[i]);
        }
        Files.write(file.toPath(), wav.array());
        Intent intent = new Intent(ctx, AudioEditActivity.class).putExtra("PATH_URI", file.getPath()).setData(Uri.parse(file.getPath()));
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("test.wav", text(activity, R.id.tv_record_title));
        assertEquals("00:02", text(activity, R.id.tv_total_time));
        return activity;
    }

    private static String text(AudioEditActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void drag(AudioEditActivity activity, float fromX, float toX) {
        View wave = activity.findViewById(R.id.waveview);
        long t = SystemClock.uptimeMillis();
        // A press, one move halfway and a release at a fixed height, 10 ms apart.
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private static void delete(AudioEditActivity activity) {
        activity.findViewById(R.id.ib_wav_del).performClick();
        // Lets the cut and the redraw it posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private short[] without(int start, int end) {
        // copyOf keeps [0, start) and sizes the result to N minus the cut; the tail [end, N) is
        // then moved down to start. For start 8000 and end 16000 the result has 24000 samples,
        // with original[16000] at index 8000.
        short[] left = Arrays.copyOf(original, N - (end - start));
        System.arraycopy(original, end, left, start, N - end);
        return left;
    }

    @Test
    public void cutRangeIsSavedAsNewRecording() throws Exception {
        AudioEditActivity activity = open();
        int w = activity.findViewById(R.id.waveview).getWidth();
        // A width divisible by four puts w / 4 and w / 2 exactly on samples N / 4 and N / 2.
        assertEquals(0, w % 4);
        // Dragged right to left: the range is still [N / 4, N / 2).
        drag(activity, w / 2f, w / 4f);
        delete(activity);
        // 24000 samples, 1.5 s, shown as 00:01.
        assertEquals("00:01", text(activity, R.id.tv_total_time));

        activity.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        Robo.idleUntil(activity::isFinishing);
        List<String> rows = Robo.rows();
        assertEquals(1, rows.size());
        // The new row ends in " 2", unlike the 0 of a fresh recording; cutting two characters from
        // its end leaves the path.
        assertTrue(rows.get(0).endsWith(" 2"));
        String path = rows.get(0).substring(0, rows.get(0).length() - 2);
        assertTrue(activity.isFinishing());
        assertTrue(path.startsWith(U.getDATA_DIRECTORY(ctx) + "cut_"));
        byte[] saved = Files.readAllBytes(new File(path).toPath());
        short[] samples = new short[(saved.length - 44) / 2];
        // Reads the samples after the 44-byte header, little-endian as written.
        ByteBuffer.wrap(saved, 44, samples.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        assertEquals("RIFF", new String(saved, 0, 4));
        assertArrayEquals(without(N / 4, N / 2), samples);
    }

    @Test
    public void rangePastEitherEndIsClampedToTheAudio() throws Exception {
        AudioEditActivity activity = open();
        int w = activity.findViewById(R.id.waveview).getWidth();
        assertEquals(0, w % 4);
        // From left of the wave to a quarter: [0, N / 4) goes.
        drag(activity, -30, w / 4f);
        delete(activity);
        assertArrayEquals(without(0, N / 4), activity.samples);

        // From three quarters to right of the wave: the last quarter of what is left goes.
        short[] left = activity.samples;
        // After the first cut 24000 samples remain; three quarters of the width maps to sample
        // 18000, and the end past the wave is clamped to the last sample, leaving 18000 samples,
        // 1.125 s, shown as 00:01.
        drag(activity, w * 3 / 4f, w + 30);
        delete(activity);
        assertArrayEquals(Arrays.copyOf(left, left.length * 3 / 4), activity.samples);
        assertEquals("00:01", text(activity, R.id.tv_total_time));
    }
}
