/*
 * Drives the app with fake platform inputs and dumps each tab. start sets up the permission,
 * overlay, media player and microphone shadows and the local radio server, then builds
 * HostActivity. For each bottom-navigation item it selects the item, lets queued work run, prints
 * the visible texts and writes a PNG. printTexts walks the view tree recursively, and the server
 * is stopped in a finally block whatever happens.
 */
package com.obtador.recordingmaster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obtador.recordingmaster.activity.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

import radioserver.RadioServer;

/**
 * Starts the app under Robolectric, its host here (not part of the test run):
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dmaven.test.redirectTestOutputToFile=false
 * It does the host's part: grants the permissions a user would, answers MediaPlayer data sources, feeds the
 * microphone and runs the radio replacement server; then boots MyApplication and HostActivity, prints the texts
 * of each tab and saves target/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // Every data source reports a length of 60000 ms, one minute, and a preparation delay of
        // 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // t counts samples across calls, so each read continues the tone exactly where the
            // previous read stopped.
            private int t;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    // A 440 Hz sine sampled 16000 times a second with a peak of 8000. At t = 0 the
                    // sample is 0, and after 16000 samples the phase has made exactly 440 whole
                    // turns.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * t++ / 16000));
                }
                // Returning size reports every requested sample as read.
                return size;
            }
        });
        // The server is started before the activity so it is listening when the app's first
        // requests go out.
        RadioServer server = RadioServer.start(18080);
        try {
            HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
            BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
            for (int tab = 0; tab < tabs.getMenu().size(); tab++) {
                tabs.setSelectedItemId(tabs.getMenu().getItem(tab).getItemId());
                // One hundred rounds of idling with 10 ms sleeps give other threads about one
                // second of wall time per tab to post their results to the main looper.
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("== " + tabs.getMenu().getItem(tab).getTitle());
                printTexts(root);
                // The decor view must already be laid out, because a width or height of 0 makes
                // createBitmap throw. Under the mdpi qualifier one dp is one pixel.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The target directory must already exist. tab is the menu index, so the first tab
                // writes target/tab-0.png.
                try (FileOutputStream out = new FileOutputStream(new File("target/tab-" + tab + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
