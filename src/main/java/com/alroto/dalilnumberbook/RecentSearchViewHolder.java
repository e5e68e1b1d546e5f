/*
 * Holds the two text views of a recent-search row. They are found by id once, when the row is
 * created, so binding only has to set their text.
 */
package com.alroto.dalilnumberbook;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView,initialView;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public RecentSearchViewHolder(View itemView, Context context) {
        super(itemView);
        nameView = itemView.findViewById(R.id.user_name);
        initialView = itemView.findViewById(R.id.textView2);

    }
}
