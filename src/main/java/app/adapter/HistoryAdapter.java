/*
 * Fills a RecyclerView with one row per history item, each showing an app label, a progress bar
 * and a percent text. The adapter keeps its own copy of the items given at construction, so later
 * changes to the caller's list do not show. Rows are inflated from the adapter_history layout and
 * filled on bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.HistoryActivity;

import model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {


    private final Activity activity;
    private final List<HistoryItem> historyItems;

    public HistoryAdapter(Activity activity, List<HistoryItem> historyItems) {
        this.activity = activity;
        this.historyItems = new ArrayList<>(historyItems);
    }

    public HistoryItem getItem(int index){
        return historyItems.get(index);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryItem item =  getItem(position);
        // The label is looked up through the hosting activity by package name, so the adapter must
        // be built with a HistoryActivity; any other Activity makes this cast throw
        // ClassCastException.
        holder.appNameView.setText(((HistoryActivity) activity).getAppLabel(activity, item.getPackageName()));
        // The number of events becomes both the bar's progress and the label, so an item with 7
        // events shows 7%.
        int progress = item.getEvents().size();
        holder.progressBar.setProgress(progress);
        holder.percentView.setText(progress+"%");
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View listCard =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_history,
                                                    viewGroup, false);
        return new HistoryViewHolder(listCard);
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    protected static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;
        private final TextView appNameView, percentView;

        public HistoryViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progress);
            appNameView = view.findViewById(R.id.appName);
            percentView = view.findViewById(R.id.per);

        }
    }
}
