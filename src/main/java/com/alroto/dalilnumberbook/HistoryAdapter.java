/*
 * Binds a list of HistoryEntry records to RecyclerView rows that show a name, a date and a country
 * flag, and hands a tapped row back to the search screen. onCreateViewHolder inflates the row
 * layout, and HistoryViewHolder looks up the views once. onBindViewHolder then fills those views
 * for each position. The constructor keeps a reference to the caller's list, so the caller must
 * notify the adapter after changing that list.
 */
package com.alroto.dalilnumberbook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroto.dalilnumberbook.model.HistoryEntry;
import com.blongho.country_data.World;

import java.util.List;

public class HistoryAdapter  extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private List<HistoryEntry> items;

    public HistoryAdapter(Context context, Activity activity, List<HistoryEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int i) {
        // The divider under a row is hidden only for the final position. With 3 items, index 2
        // gives 2+1==3, so that row's splitter is GONE.
        if(i+1==items.size()){
            holder.splitterView.setVisibility(View.GONE);
        }else{
            // recycled holders may come from the last row
            holder.splitterView.setVisibility(View.VISIBLE);
        }
        HistoryEntry e = items.get(i);
        holder.nameView.setText(e.getName());
        holder.dateView.setText(e.getDate());
        holder.itemView.setTag(e.getName());
        // World.getFlagOf maps the entry's country value to a drawable resource id, which becomes
        // the flag image.
        int flagResourceId = World.getFlagOf(e.getCountry());
        holder.flagView.setImageResource(flagResourceId);


        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view){
            // Goes through the static mainscearchactivity.currentInstance, so that field must be
            // set before any row is tapped. The name is read from the bound TextView, and the
            // country is read from items at the captured position i.
            mainscearchactivity.currentInstance.searchFromHistory(holder.nameView.getText().toString(),items.get(i).getCountry());
        }
    });
}

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hitory_item, parent, false);
        return new HistoryViewHolder(view);
    }
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. View ids are
     * resolved once here rather than on every bind.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,dateView;
        public ImageView flagView;
        public RelativeLayout itemLayout;
        View splitterView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_value);
            dateView = itemView.findViewById(R.id.txt_date);
            flagView = itemView.findViewById(R.id.ic_check);
            itemLayout = itemView.findViewById(R.id.rv_txt_value);
            splitterView =itemView.findViewById(R.id.item_splitter);
        }
    }
}
