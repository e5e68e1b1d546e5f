/*
 * Shows stored history entries in a list with four filters, swipe-to-refresh and a clear action,
 * all of which read the static historyDb of mainscearchactivity. onCreate loads the entries from
 * twelve months ago up to now, then wires the All, Yesterday, Week and Month buttons. Each button
 * highlights itself through highlightFilter and passes a query result to showHistory. The dated
 * filters store their bounds in startDate and endDate, which reloadHistory reuses on refresh.
 * confirmClear asks first, and clearHistory then empties both the shown list and the database.
 */
package com.alroto.dalilnumberbook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alroto.dalilnumberbook.model.HistoryEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HistoryActivity extends AppCompatActivity {
    /**
     * Points at the most recently created activity; it is set in onCreate.
     */
    public static HistoryActivity instance;
    RecyclerView recyclerView;
    HistoryAdapter adapter;
    /**
     * The two unit keys are compared in shiftDate to choose between days and months.
     */
    String dayUnitKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String monthUnitKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    TextView monthButton;
    TextView selectedButton;
    TextView allButton;
    TextView weekButton;
    TextView yesterdayButton;
    SwipeRefreshLayout refreshLayout;
    /**
     * Holds the later bound of the range in use, and endDate holds the earlier one. Both are
     * passed to getInRange with the earlier bound first.
     */
    Date startDate;
    Date endDate;
    /**
     * Ids of the four filter buttons, assigned in onCreate; highlightFilter needs this array to be
     * set.
     */
    int[] filterButtonIds;

    private Date shiftDate(int amount, String unitKey) {
        // Starts from the current time, so the result keeps the present time of day.
        Calendar cal = Calendar.getInstance();

        if (unitKey.equals(dayUnitKey)) {
            cal.add(Calendar.DATE, amount);
        }

        if (unitKey.equals(monthUnitKey)) {
            cal.add(Calendar.MONTH, amount);
        }

        // A key that matches neither unit returns the current time unchanged. For example, -7 in
        // days on the 10th at 14:00 gives the 3rd at 14:00.
        return cal.getTime();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void showHistory(ArrayList<HistoryEntry> data) {
        // Each call builds a new adapter and layout manager for the given list and stops the
        // refresh spinner, which also ends a pull-to-refresh.
        adapter = new HistoryAdapter(HistoryActivity.this, HistoryActivity.this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);
    }

    public void highlightFilter(int id) {
        // Resets every button except the chosen one to no background and the plain text color.
        for (int i = 0; i < filterButtonIds.length; i++) {
            if (id != filterButtonIds[i]) {
                selectedButton = findViewById(filterButtonIds[i]);
                selectedButton.setBackgroundResource(0);
                selectedButton.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }
        }
        // Then styles the chosen button; an id outside these four leaves every button plain.
        switch (id) {
            case R.id.btn_all:
                selectedButton = findViewById(R.id.btn_all);
                selectedButton.setBackgroundResource(R.drawable.rounded_history_filter_button);
                selectedButton.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                break;
            case R.id.btn_yest:
                selectedButton = findViewById(R.id.btn_yest);
                selectedButton.setBackgroundResource(R.drawable.rounded_history_filter_button);
                selectedButton.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                break;
            case R.id.btn_week:
                selectedButton = findViewById(R.id.btn_week);
                selectedButton.setBackgroundResource(R.drawable.rounded_history_filter_button);
                selectedButton.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                break;
            case R.id.btn_month:
                selectedButton = findViewById(R.id.btn_month);
                selectedButton.setBackgroundResource(R.drawable.rounded_history_filter_button);
                selectedButton.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                break;
        }
    }

    public void clearHistory(final ArrayList<HistoryEntry> data, DialogInterface dialog, int which) {
        // data is the list loaded in onCreate, so clearing and showing it leaves an empty list on
        // screen whatever filter was active.
        data.clear();
        showHistory(data);
        mainscearchactivity.historyDb.clearAll();
        dialog.dismiss();
    }

    public void confirmClear(final ArrayList<HistoryEntry> data, View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        dialog.setPositiveButton(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearHistory(data, dialog, which);
            }
        });
        // The negative button uses a shared listener, and only the positive one clears.
        dialog.setNegativeButton(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DismissClickListener.instance);
        dialog.create().show();
    }

    public void reloadHistory() {
        refreshLayout.setRefreshing(true);
        // Repeats the query for the stored bounds, so a refresh keeps the last dated filter. All
        // does not change the bounds, so refreshing after All shows the last dated range.
        showHistory((ArrayList<HistoryEntry>) mainscearchactivity.historyDb.getInRange(endDate, startDate));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        refreshLayout = findViewById(R.id.swipe_Container_of_lst_global_rooms_list);
        instance = this;
        recyclerView = findViewById(R.id.rv_users);
        // The initial range runs from twelve months back to now.
        startDate = shiftDate(0, dayUnitKey);
        endDate = shiftDate(-12, monthUnitKey);
        ArrayList<HistoryEntry> data = (ArrayList<HistoryEntry>) mainscearchactivity.historyDb.getInRange(endDate, startDate);
        showHistory(data);
        RelativeLayout clearHistory = findViewById(R.id.rl_clear_history);
        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog gets the list loaded here, not a later filter result.
                confirmClear(data, v);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadHistory();
            }
        });
        filterButtonIds = new int[]{R.id.btn_all, R.id.btn_yest, R.id.btn_week, R.id.btn_month};
        allButton = findViewById(R.id.btn_all);
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightFilter(allButton.getId());
                // All ignores the date bounds and shows every entry.
                showHistory((ArrayList<HistoryEntry>) mainscearchactivity.historyDb.getAll());
            }
        });
        yesterdayButton = findViewById(R.id.btn_yest);
        yesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightFilter(yesterdayButton.getId());
                // Both bounds are set to the current time one day back.
                endDate = shiftDate(-1, dayUnitKey);
                startDate = shiftDate(-1, dayUnitKey);
                showHistory((ArrayList<HistoryEntry>) mainscearchactivity.historyDb.getInRange(endDate, startDate));
            }
        });

        weekButton = findViewById(R.id.btn_week);
        weekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightFilter(weekButton.getId());
                // Week runs from seven days back to now; on the 10th at 14:00, that is from the
                // 3rd at 14:00.
                endDate = shiftDate(-7, dayUnitKey);
                startDate = shiftDate(0, dayUnitKey);
                showHistory((ArrayList<HistoryEntry>) mainscearchactivity.historyDb.getInRange(endDate, startDate));
            }
        });

        monthButton = findViewById(R.id.btn_month);
        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightFilter(monthButton.getId());
                // Month runs from one calendar month back to now, with Calendar handling the
                // differing month lengths.
                endDate = shiftDate(-1, monthUnitKey);
                startDate = shiftDate(0, dayUnitKey);
                showHistory((ArrayList<HistoryEntry>) mainscearchactivity.historyDb.getInRange(endDate, startDate));
            }
        });
    }
}
