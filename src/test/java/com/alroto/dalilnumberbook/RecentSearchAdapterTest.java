/*
 * Binds two RecentSearch rows through one reused holder and checks the name text and the initial
 * shown beside it. A non-empty title shows its first letter. An empty title leaves both views
 * empty.
 */
package com.alroto.dalilnumberbook;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecentSearchAdapterTest {

    @Test
    public void resultRowShowsTitleAndItsInitialAndNoInitialForAnEmptyTitle() {
        RecentSearchAdapter adapter = new RecentSearchAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new RecentSearch(0, "Ahmed Ali", "0501234567"),
                new RecentSearch(1, "", "0509876543")));
        RecentSearchViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("Ahmed Ali", holder.nameView.getText().toString());
        // The initial is the first character of the title.
        assertEquals("A", holder.initialView.getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.nameView.getText().toString());
        // Rebinding clears the earlier initial rather than failing on a title with no first
        // character.
        assertEquals("", holder.initialView.getText().toString());
    }
}
