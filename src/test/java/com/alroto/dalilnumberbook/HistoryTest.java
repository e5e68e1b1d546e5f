/*
 * Exercises the history feature in three tests. The first builds HistoryActivity after assigning
 * the shared static mainscearchactivity.historyDb, then checks its list and clear dialog. The
 * second binds HistoryAdapter rows with country flags and splitters. The third covers the date
 * comparison in SearchHistoryDb.isInRange. The activity test must set that static field before
 * building the activity, since the screen opens on it.
 */
package com.alroto.dalilnumberbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alroto.dalilnumberbook.model.HistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyScreenOpensOnTheSearchScreensDbAndShowsWhatItsHiddenSqlLeaves() {
        mainscearchactivity.historyDb = new SearchHistoryDb(RuntimeEnvironment.getApplication());
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        // The activity stores itself in the static HistoryActivity.instance when created.
        assertEquals(activity, HistoryActivity.instance);
        RecyclerView list = activity.findViewById(R.id.rv_users);
        // The table's SQL is hidden: the query fails inside getInRange, which returns no rows.
        assertTrue(list.getAdapter() instanceof HistoryAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_Container_of_lst_global_rooms_list);
        // Setup has finished loading, so the refresh spinner is off.
        assertFalse(refresh.isRefreshing());

        // A filter put other rows on the list; confirming the clear empties the list shown, then clearAll
        // fails on its hidden names.
        activity.showHistory(new ArrayList<>(Arrays.asList(new HistoryEntry("0501234567", "SA", "2026-12-01"))));
        activity.findViewById(R.id.rl_clear_history).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Nothing fails when the button is clicked; the failure surfaces only when the main looper
        // runs the posted work, so assertThrows wraps idle.
        assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void historyRowBindsNameDateAndTheCountrysFlag() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The second constructor argument is null, and binding both rows below needs nothing from
        // it.
        HistoryAdapter adapter = new HistoryAdapter(app, null, Arrays.asList(
                new HistoryEntry("0501234567", "SA", "2026-12-01"),
                new HistoryEntry("0123456789", "EG", "2026-12-02")));
        FrameLayout parent = new FrameLayout(app);

        HistoryAdapter.HistoryViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("0501234567", first.nameView.getText().toString());
        assertEquals("2026-12-01", first.dateView.getText().toString());
        // The flag is checked by the resource id its drawable was created from: code "SA" yields
        // the ccp library's Saudi flag.
        assertEquals(com.hbb20.R.drawable.flag_saudi_arabia,
                shadowOf(first.flagView.getDrawable()).getCreatedFromResId());
        // Row 0 of two is not the last row, so its splitter shows.
        assertEquals(View.VISIBLE, first.splitterView.getVisibility());

        // The same holder recycled for the last row loses its splitter.
        adapter.onBindViewHolder(first, 1);
        // Rebinding also replaces the flag, so the holder keeps nothing from the earlier row.
        assertEquals(com.hbb20.R.drawable.flag_egypt, shadowOf(first.flagView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, first.splitterView.getVisibility());
    }

    @Test
    public void isInRangeComparesDaysWhenStartAndEndFallOnOneDayElseIsStrictlyBetween() {
        SearchHistoryDb db = new SearchHistoryDb(RuntimeEnvironment.getApplication());
        // A fixed instant keeps the offsets reproducible: sameDay is one minute (60,000 ms) later,
        // nextDay one day (86,400,000 ms) later, weekLater seven days later.
        Date dayStart = new Date(1_700_000_000_000L);
        Date sameDay = new Date(dayStart.getTime() + 60_000);
        Date nextDay = new Date(dayStart.getTime() + 86_400_000L);
        Date weekLater = new Date(dayStart.getTime() + 7 * 86_400_000L);

        // With its hidden (empty) pattern every date formats alike, so every date counts as in range.
        assertTrue(db.isInRange(weekLater, dayStart, sameDay));

        // The dateFormat field is public, so the test can swap in a day pattern that compares
        // calendar days.
        db.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Start and end are the same instant, so any date formatting to that day passes, even
        // dayStart, one minute before start.
        assertTrue(db.isInRange(dayStart, sameDay, sameDay));
        assertFalse(db.isInRange(nextDay, dayStart, sameDay));

        assertTrue(db.isInRange(nextDay, dayStart, weekLater));
        // With distinct bounds the test is strictly between: a date equal to either bound fails,
        // and a null date returns false instead of throwing.
        assertFalse(db.isInRange(dayStart, dayStart, weekLater));
        assertFalse(db.isInRange(weekLater, dayStart, weekLater));
        assertFalse(db.isInRange(null, dayStart, weekLater));
    }
}
