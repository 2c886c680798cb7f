/*
 * Checks the host activity's tab navigation and the generated view bindings under Robolectric. The
 * first test starts the activity, confirms that the home fragment is shown, then selects each
 * bottom tab in turn and checks which fragment the navigation host reports as primary. The second
 * test inflates every binding class listed in the source tree's databinding directory and counts
 * them.
 */
package com.obtador.recordingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtador.recordingmaster.activity.HostActivity;
import com.obtador.recordingmaster.activity.ui.edit.MetaphoneFragment;
import com.obtador.recordingmaster.activity.ui.help.DashboardFragment;
import com.obtador.recordingmaster.activity.ui.home.HomeFragment;
import com.obtador.recordingmaster.activity.ui.notifications.NotificationsFragment;
import com.obtador.recordingmaster.databinding.ActivityHostBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void startsOnHomeAndEachTabOpensItsFragment() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Idling the main looper runs the work that starting the activity queued there, such as
        // fragment transactions, before the shown fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Robo.shownFragment(activity) instanceof HomeFragment);
        ActivityHostBinding binding = ActivityHostBinding.bind(activity.findViewById(R.id.container));
        // The last entry goes back to home, so switching back from another tab is checked as well.
        Object[][] tabs = {
                {R.id.navigation_metaphone, MetaphoneFragment.class},
                {R.id.navigation_dashboard, DashboardFragment.class},
                {R.id.navigation_notifications, NotificationsFragment.class},
                {R.id.navigation_home, HomeFragment.class}};
        for (Object[] tab : tabs) {
            binding.navView.setSelectedItemId((Integer) tab[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[1], Robo.shownFragment(activity).getClass());
        }
    }

    @Test
    public void everyCommittedBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        File dir = new File("src/main/java/com/obtador/recordingmaster/databinding");
        int count = 0;
        // The file names are read relative to the working directory, so the test expects to run
        // from the module root; each file must name a binding class with a static
        // inflate(LayoutInflater).
        for (String name : dir.list()) {
            Class<?> binding = Class.forName("com.obtador.recordingmaster.databinding." + name.replace(".java", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            assertEquals(binding, inflate.invoke(null, inflater).getClass());
            count++;
        }
        // Fails if the directory holds more or fewer than 22 files.
        assertEquals(22, count);
    }
}
