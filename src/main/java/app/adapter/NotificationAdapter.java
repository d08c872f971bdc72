/*
 * Lists apps with an icon, a name and a switch, lets the user pick apps by flipping switches, and
 * narrows the list by a name prefix. Binding sets each switch from the selection before attaching
 * a listener that records later flips. setSelection loads a saved choice, and buildSelection wraps
 * the picks with the category for the caller. The filter also swaps the host activity's empty view
 * and list view.
 */
package app.adapter;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.AppsGroupActivity;

import app.info.AppInfo;
import app.info.AppUtils;
import app.model.AppFilter;
import app.junk.JunkRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows visibleItems. Searches always scan allItems. The saved selection and the switch taps are
 * gathered in selectedPackages, which binding shows and buildSelection hands on.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>
        implements Filterable {

    private AppsGroupActivity activity;
    private List<AppInfo> filteredItems ;
    private String category;
    private List<AppInfo> visibleItems;
    private List<AppInfo> allItems;
    /**
     * Package names of switched-on apps; empty until setSelection loads a saved list.
     */
    private List<String> selectedPackages = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    public NotificationAdapter(AppsGroupActivity activity, List<AppInfo> allItems, String category) {
        this.activity = activity;
        // Both lists are copies, so the filter and setItems can replace rows without touching the
        // caller's list.
        this.visibleItems = new ArrayList<>(allItems);
        this.allItems = new ArrayList<>(allItems);
        this.category = category;
        new JunkRepository(activity);
    }

    /**
     * Keeps selectedPackages in step with one switch: turned on adds the app's package, turned off
     * removes its first entry.
     */
    private void toggleSelection(AppInfo info, CompoundButton toggle) {
        // By the time the listener runs the switch has already toggled, so this reads the new
        // state.
        if(toggle.isChecked())
            selectedPackages.add(info.getPackageName());
        else
            selectedPackages.remove(info.getPackageName());
    }

    /**
     * Forwards a row tap to the listener if one is set, with a null parent and the holder's
     * current adapter position, which is RecyclerView.NO_POSITION while that position is unknown.
     */
    private void dispatchItemClick(NotificationViewHolder holder){
        if(itemClickListener != null){
            itemClickListener.onItemClick(null, holder.itemView,
                    holder.getAdapterPosition(), holder.getItemId());
        }
    }

    /**
     * Same as dispatchItemClick, for long presses.
     */
    private void dispatchItemLongClick(NotificationViewHolder holder){
        if(itemLongClickListener != null){
            itemLongClickListener.onItemLongClick(null, holder.itemView,
                    holder.getAdapterPosition(), holder.getItemId());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                filteredItems = new ArrayList<>();
                // An empty or null query returns the current visibleItems rather than allItems, so
                // clearing the query after a search keeps the last matches.
                if (constraint == null || constraint.length() == 0) {

                    results.count = visibleItems.size();
                    results.values = visibleItems;
                } else {
                    // Lower-casing both the query and each name makes the prefix test ignore case:
                    // query "No" matches an app named "notes".
                    constraint = constraint.toString()
                            .toLowerCase();

                    for (int i = 0; i < allItems.size(); i++) {

                        String name = String.valueOf(allItems.get(i)
                                .getAppName());
                        if (name.toLowerCase().startsWith(constraint.toString())) {
                            // Each match is a new AppInfo with fields copied one by one and the
                            // icon drawable turned into a bitmap.
                            AppInfo match = new AppInfo(allItems.get(i).getPackageName());
                            match.setInstalledDate(allItems.get(i).getInstalledDate());
                            match.setVersionCode(allItems.get(i).getVersionCode());
                            match.setPath(allItems.get(i).getPath());
                            match.setAppName(allItems.get(i).getAppName());
                            match.setSize(allItems.get(i).getSize());
                            match.setIcon(AppUtils.drawableToBitmap(allItems.get(i).getIconDrawable()));
                            match.setInstalled(allItems.get(i).isInstalled());
                            match.setSystemApp(allItems.get(i).isSystemApp());
                            filteredItems.add(match);
                            // results stay empty (values null) when nothing matches
                            results.count = filteredItems.size();
                            results.values = filteredItems;
                        }
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                System.out.println("NotificationAdapter.publishResults "+results.values);
                // No values means nothing matched: the shown list is emptied and the empty view
                // replaces the list.
                if(results.values == null && results.count <=0){
                    visibleItems.clear();
                    activity.getEmptyView().setVisibility(View.VISIBLE);
                    activity.getRecyclerView().setVisibility(View.GONE);
                    notifyDataSetChanged();
                }else {
                    // setItems copies this list again and notifies the RecyclerView.
                    visibleItems = (ArrayList<AppInfo>) results.values;
                    setItems(visibleItems);
                    activity.getEmptyView().setVisibility(View.GONE);
                    activity.getRecyclerView().setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Holds one row's views; its click callbacks forward to the adapter's listeners.
     */
    protected class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView iconView;
        private final TextView nameView;
        private final SwitchCompat enableSwitch;

        public NotificationViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.img_category);
            nameView = view.findViewById(R.id.txt_medianame);
            enableSwitch = view.findViewById(R.id.enable);

        }

        @Override
        public boolean onLongClick(View v) {
            dispatchItemLongClick(this);
            // Returning false leaves the long press unconsumed, so other handlers may still act on
            // it.
            return false;
        }

        @Override
        public void onClick(View view) {
            dispatchItemClick(this);
        }
    }

    /**
     * Bundles the current picks with the category given at construction.
     */
    public AppFilter buildSelection(){
        AppFilter filter = new AppFilter();
        filter.setSelectedPackages(selectedPackages);
        filter.setCategory(category);
        return filter;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        AppInfo app = visibleItems.get(position);

        if (app != null) {
            try {
                // The icon is read from the PackageManager by package name; an app that is not
                // installed throws NameNotFoundException and the row falls back to the launcher
                // icon.
                holder.iconView.setImageDrawable(activity.getPackageManager().getApplicationIcon(visibleItems.get(position).getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                holder.iconView.setImageResource(R.drawable.ic_launcher);
            }

            holder.nameView.setText(app.getAppName());
            // The old listener is removed before setChecked so restoring this row's state does not
            // reach toggleSelection and change selectedPackages.
            holder.enableSwitch.setOnCheckedChangeListener(null);
            holder.enableSwitch.setChecked(selectedPackages.contains(app.getPackageName()));

            // Holders are recycled, so each bind replaces the listener with one tied to this row's
            // item. It hears taps and slides alike.
            holder.enableSwitch.setOnCheckedChangeListener((v, isChecked) -> toggleSelection(app, v));
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View listCard =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.notification_clean_row, viewGroup, false);
        return new NotificationViewHolder(listCard);
    }

    /**
     * Copies the names, so later flips leave the caller's list alone, and rebinds every row so
     * each switch shows them.
     */
    public void setSelection(List<String> selection){
        this.selectedPackages = new ArrayList<>(selection);
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown rows with a copy of items and redraws them; allItems, which searches
     * scan, is left as is.
     */
    public void setItems(List<AppInfo> items){
        this.visibleItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }
}
