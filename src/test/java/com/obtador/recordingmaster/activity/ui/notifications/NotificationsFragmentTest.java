/*
 * Tests the radio channel list on the notifications tab against a local RadioServer that is
 * started on port 18080 before each test and stopped after it. The helpers are public and static
 * and take the activity and list as arguments: open the tab, wait for a row count, scroll a row
 * into view, read its name and tap it. Channels come in pages of ten followed by a footer row that
 * asks for the next page when it is reached and later reads No_more. The tests cover the first
 * page, loading up to the end with no channel twice, pull to refresh, a pull while the first page
 * loads, a server error message and taps on channels with and without a stream.
 */
package com.obtador.recordingmaster.activity.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.activity.HostActivity;
import com.obtador.recordingmaster.activity.PlayActivity;
import com.obtador.recordingmaster.beans.PlayBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import radioserver.RadioServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    private RadioServer server;
    private HostActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The player URL that one test expects uses this same port.
        server = RadioServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the radio tab of a new HostActivity; no answer has arrived yet.
     */
    public static HostActivity openRadioTab() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // Running the pending child transactions at once creates the radio fragment's views
        // without idling the looper, so the list exists while no answer has been handled yet.
        host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_host).getChildFragmentManager().executePendingTransactions();
        return host;
    }

    public static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        // The adapter holds one footer row after the channels, so ten channels make eleven items.
        Robo.idleUntil(() -> list.getAdapter().getItemCount() == rows + 1);
    }

    /**
     * The row at position, scrolled into view.
     */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout; the holder exists once the looper has run it.
        Robo.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String name(RecyclerView list, int position) throws InterruptedException {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Taps the row at position of the radio tab in host; only what the tap starts is left to be seen.
     */
    public static void tap(HostActivity host, RecyclerView list, int position) throws InterruptedException {
        View row = row(list, position);
        // Earlier started activities are cleared, so getNextStartedActivity afterwards sees only
        // what this tap starts.
        shadowOf(host).clearNextStartedActivities();
        row.performClick();
    }

    private void openList() throws InterruptedException {
        activity = openRadioTab();
        list = activity.findViewById(R.id.recyclerview);
        awaitRows(list, 10);
    }

    /**
     * Scrolls from the top down to the footer, which asks for the next page.
     */
    private void scrollDown() throws InterruptedException {
        // Bringing row 0 into view first lays the list out at the top, so the scroll that follows
        // moves down to the footer.
        row(list, 0);
        // 100000 pixels is more than any list here is tall, so the scroll stops at the footer.
        list.scrollBy(0, 100000);
    }

    private void loadMore(int rows) throws InterruptedException {
        scrollDown();
        awaitRows(list, rows);
    }

    @Test
    public void firstPageShowsTenChannelsAfterTheLoadingView() throws InterruptedException {
        activity = openRadioTab();
        list = activity.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_data_load).getVisibility());
        awaitRows(list, 10);
        assertEquals(View.GONE, activity.findViewById(R.id.ly_data_load).getVisibility());
        assertEquals("Harbour FM", name(list, 0));
    }

    @Test
    public void loadsMorePagesUpToTheEndEachChannelOnce() throws InterruptedException {
        openList();
        loadMore(20);
        assertEquals("Garden Voices", name(list, 10));
        TextView footer = row(list, 20).findViewById(R.id.tv_loadmsg);
        assertEquals(activity.getString(R.string.Load_more), footer.getText().toString());
        row(list, 0);
        // a finger scrolls down in small steps, each of them at the footer a load more
        Robo.idleUntil(() -> {
            for (int i = 0; i < 100; i++) {
                list.scrollBy(0, 4);
            }
            return activity.getString(R.string.No_more).equals(footer.getText().toString());
        });
        // 23 channels and the footer: two full pages and a last page of three.
        assertEquals(24, list.getAdapter().getItemCount());
        Set<String> names = new HashSet<>();
        for (int position = 0; position < 23; position++) {
            names.add(name(list, position));
        }
        // 23 distinct names among 23 rows show that no page was added twice.
        assertEquals(23, names.size());
    }

    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipRefresh);
        // The refresh listener is read from the private mListener field and called directly, after
        // the spinner is shown, as a pull gesture would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        openList();
        loadMore(20);
        pullToRefresh();
        // A refresh replaces the twenty loaded rows with the first page again instead of adding to
        // them.
        awaitRows(list, 10);
        assertEquals("Harbour FM", name(list, 0));
        assertFalse(activity.<SwipeRefreshLayout>findViewById(R.id.swipRefresh).isRefreshing());
    }

    @Test
    public void aPullWhileTheFirstPageLoadsAddsItOnce() throws Exception {
        activity = openRadioTab();
        list = activity.findViewById(R.id.recyclerview);
        pullToRefresh();
        awaitRows(list, 10);
        // Fifty 20 ms pauses with the looper idled give both the first load and the refresh time
        // to answer and be handled.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ten channels and the footer: the first page is in the list once although it was asked
        // for twice.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void anErrorAnswerIsToastedWithItsMessage() throws InterruptedException {
        // The server answers this token with an error, whose message must reach the toast
        // unchanged.
        server.token = "another-token";
        openRadioTab();
        Robo.idleUntil(() -> "Wrong token".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingAChannelWithAStreamOpensThePlayer() throws InterruptedException {
        openList();
        // Channel 2 has a stream, so its name, subtitle and stream URL are put in PlayBean and
        // PlayActivity is started.
        tap(activity, list, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Riverside Talk", PlayBean.getInstance().getName());
        assertEquals("Talk of the town", PlayBean.getInstance().getSubname());
        assertEquals("http://localhost:18080/stream/103.wav", PlayBean.getInstance().getUrl());
    }

    @Test
    public void tappingAChannelWithoutAStreamToastsDataError() throws InterruptedException {
        openList();
        // Channel 1 has no stream, so the tap toasts Data_error and starts nothing.
        tap(activity, list, 1);
        assertEquals(activity.getString(R.string.Data_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
