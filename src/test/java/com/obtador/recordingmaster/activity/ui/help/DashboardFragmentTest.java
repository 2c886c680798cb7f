/*
 * Drives the floating-window switch on the dashboard tab of HostActivity. open() sets whether
 * drawing overlays is allowed, builds the activity and selects the dashboard tab; the tests then
 * click switch1 and check the "is_float" flag in the "float" preferences, the switch state and
 * whether the home view is shown. Without the overlay permission a click must open the overlay
 * settings screen, and switchOnWithoutPermission feeds its result back granted or refused. Any
 * floating window is destroyed after each test, so none carries over to the next.
 */
package com.obtador.recordingmaster.activity.ui.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obtador.floatwindow.FloatWindow;
import com.obtador.recordingmaster.MyApplication;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.activity.HostActivity;
import com.obtador.recordingmaster.service.PlayService;
import com.obtador.recordingmaster.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * Reads the same "float" preferences file the screen writes; each assertion reads it at that
     * moment.
     */
    private final SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication(), "float");
    private HostActivity activity;
    private CompoundButton switch1;
    private View home;

    private void open(boolean canDrawOverlays) {
        // Set before the activity is built, because the tab already checks the permission when it
        // opens, as the resume test relies on.
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Runs the tab switch on the main looper, so the dashboard views exist before they are
        // looked up.
        idle();
        switch1 = activity.findViewById(R.id.switch1);
        home = activity.findViewById(R.id.home);
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running posted tasks and those delayed
        // up to that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void switchOnWithoutPermission(boolean granted) {
        open(false);
        switch1.performClick();
        // The click must start the system overlay permission screen for a result rather than
        // turning the window on.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // The permission flag is changed before the result arrives, so the fragment's check on the
        // result sees the user's choice.
        ShadowSettings.setCanDrawOverlays(granted);
        shadowOf(activity).receiveResult(intent, granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        idle();
    }

    @After
    public void tearDown() {
        FloatWindow.destroy();
    }

    @Test
    public void switchOnWithPermissionStoresTrueAndShowsHome() {
        open(true);
        switch1.performClick();
        // The default false means only a stored true passes; the refusal and switch-off tests use
        // the default true so that only a stored false passes.
        assertTrue(sp.getBoolean("is_float", false));
        assertEquals(View.VISIBLE, home.getVisibility());
    }

    @Test
    public void permissionGrantedInSettingsStoresTrue() {
        switchOnWithoutPermission(true);
        assertTrue(sp.getBoolean("is_float", false));
        assertTrue(switch1.isChecked());
        assertEquals(View.VISIBLE, home.getVisibility());
    }

    @Test
    public void permissionRefusedInSettingsTurnsTheSwitchBackOff() {
        switchOnWithoutPermission(false);
        assertEquals(activity.getString(R.string.Floating_obtained), ShadowToast.getTextOfLatestToast());
        assertFalse(switch1.isChecked());
        assertFalse(sp.getBoolean("is_float", true));
        assertEquals(View.GONE, home.getVisibility());
    }

    @Test
    public void switchOffRemovesTheWindowAndStoresFalse() {
        open(true);
        switch1.performClick();
        View view = new View(activity);
        // Creates a floating window around a plain view, so switching off has a window to remove
        // and detach.
        MyApplication.getInstance().createFloat(view);
        idle();
        switch1.performClick();
        idle();
        assertNull(FloatWindow.get());
        assertFalse(view.isAttachedToWindow());
        // Switching off must also stop PlayService.
        assertEquals(PlayService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(sp.getBoolean("is_float", true));
        assertEquals(View.GONE, home.getVisibility());
    }

    @Test
    public void homeClosesTheHostScreen() {
        open(true);
        switch1.performClick();
        home.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeWithFloatOnAndPermissionStartsPlayService() {
        // With the flag already stored and the permission held, opening the tab alone must start
        // PlayService and show the switch on.
        sp.putBoolean("is_float", true);
        open(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayService.class.getName(), started.getComponent().getClassName());
        assertTrue(switch1.isChecked());
        assertEquals(View.VISIBLE, home.getVisibility());
    }
}
