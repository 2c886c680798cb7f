/*
 * Checks where the record list adapter puts ad rows among record rows. The helper feeds a paged
 * list of fake records and a number of ad objects into a RecordAdapter, then creates and binds
 * every row by hand, with no RecyclerView, and sorts the rows into record rows (RecordVH) and all
 * others. The one test is a table of record and ad counts against the positions the ad rows must
 * take. The shared activity gives the adapter a lifecycle for paging and a context for the ads.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.Robo;
import com.obtador.recordingmaster.db.entity.RecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordAdapterTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Lays out records with ads ad objects; answers the ad rows' positions, and checks that the other
     * rows show every record once, in order.
     */
    private List<Integer> adRows(int records, int ads) throws Exception {
        // Record i gets the path "/r/i.wav" and the id i, while the expected row text is only the
        // file name "i.wav", so a record row must show the name and not the full path.
        List<RecordEntity> entities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < records; i++) {
            RecordEntity entity = new RecordEntity("/r/" + i + ".wav", 0);
            entity.setId_(i);
            entities.add(entity);
            names.add(i + ".wav");
        }
        RecordAdapter adapter = new RecordAdapter();
        adapter.submitData(activity.getLifecycle(), PagingData.from(entities));
        // submitData loads in the background; waiting until the snapshot holds every record makes
        // getItemCount count them all before the ads are laid out.
        Robo.idleUntil(() -> adapter.snapshot().size() == records);
        // The list repeats one object ads times, so only the count of ad objects can change the
        // layout.
        adapter.setAdObjects(Collections.nCopies(ads, new Object()), activity);

        List<Integer> adRows = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        FrameLayout parent = new FrameLayout(activity);
        int rows = adapter.getItemCount();
        for (int position = 0; position < rows; position++) {
            int type = adapter.getItemViewType(position);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, position);
            // Any holder that is not a RecordVH counts as an ad row.
            if (holder instanceof RecordVH) {
                shown.add(((TextView) holder.itemView.findViewById(R.id.path)).getText().toString());
            } else {
                adRows.add(position);
            }
        }
        // The record rows must show every record exactly once and in order, so ads are inserted
        // between records and never replace one.
        assertEquals(names, shown);
        return adRows;
    }

    @Test
    public void adRowsFollowTheNumberOfAdObjects() throws Exception {
        // The table reads as ads after every fifth record (positions 5, 10, 15), as many as there
        // are ad objects, but only where a record still follows: 13 records with 3 ads give rows
        // 0-4, ad, 5-8, ad, 9-12, and no third ad, while 14 records leave record 13 after position
        // 15. With fewer than five records the single ad goes after the last one, as 3 records
        // give [3].
        assertEquals(Arrays.asList(3), adRows(3, 1));
        assertEquals(Arrays.asList(5), adRows(20, 1));
        assertEquals(Arrays.asList(3), adRows(3, 2));
        assertEquals(Arrays.asList(5), adRows(8, 2));
        assertEquals(Arrays.asList(5, 10), adRows(20, 2));
        assertEquals(Arrays.asList(5, 10), adRows(12, 3));
        assertEquals(Arrays.asList(5, 10), adRows(13, 3));
        assertEquals(Arrays.asList(5, 10, 15), adRows(14, 3));
        assertEquals(Arrays.asList(5, 10, 15), adRows(20, 3));
    }
}
