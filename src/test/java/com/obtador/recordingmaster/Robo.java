package com.obtador.recordingmaster;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obtador.recordingmaster.activity.HostActivity;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the app started on a tab, waits for work done on other threads, the rows.
 */
public final class Robo {
    private Robo() {
    }

    /**
     * A new database for each test: the app keeps one in a static field.
     */
    public static void newDatabase() throws Exception {
        Field instance = RecordDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static HostActivity startOnTab(int tabId) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(tabId);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Fragment shownFragment(HostActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Idles the main looper until the condition holds: Room and the network answer on other threads.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static void insert(String path, int type) {
        RecordDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao()
                .insert(new RecordEntity(path, type)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * The rows' paths and types, oldest first.
     */
    public static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = RecordDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT path_, type_ FROM record ORDER BY id_")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + " " + c.getInt(1));
            }
        }
        return rows;
    }
}
