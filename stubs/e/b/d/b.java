// Stand-in for the native-ad RecyclerView adapter known only by its shrunk name e.b.d.b (not served):
// it shows the wrapped adapter's rows as they are and places no ads between them.
package e.b.d;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class b extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter wrapped;

    b(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    /** Builder: ad unit, wrapped adapter and ad layout, then the ad interval. */
    public static class d_2 {
        private final RecyclerView.Adapter wrapped;

        private d_2(RecyclerView.Adapter wrapped) {
            this.wrapped = wrapped;
        }

        public static d_2 c(String adUnitId, RecyclerView.Adapter wrapped, String adLayout) {
            return new d_2(wrapped);
        }

        public d_2 a(int interval) {
            return this;
        }

        public b b() {
            return new b(wrapped);
        }
    }
}
