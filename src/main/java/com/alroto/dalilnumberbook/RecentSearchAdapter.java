/*
 * Shows RecentSearch items in a RecyclerView, one row per item. Each row shows the title and, as
 * an initial badge, the first character of that title. The Context passed to the constructor is
 * handed on to each RecentSearchViewHolder when it is created.
 */
package com.alroto.dalilnumberbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchViewHolder> {
    private List<RecentSearch> items;
    private  Context context;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public RecentSearchAdapter(Context context, List<RecentSearch> items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, int i) {
        RecentSearch item = items.get(i);
        holder.nameView.setText(item.getTitle());
        try {
            // substring(0,1) throws on an empty title, and calling it on a null title throws as
            // well. In either case the catch leaves the initial blank. For example, the title
            // "Home" shows "H".
            holder.initialView.setText(item.getTitle().substring(0,1));
        }catch (Exception e){
            holder.initialView.setText("");
        }
    }
    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemrecent_search, parent, false);
        return new RecentSearchViewHolder(view,context);
    }

}
