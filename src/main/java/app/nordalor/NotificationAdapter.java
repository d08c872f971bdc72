/*
 * Binds a list of apps to rows, each with an icon, a name and a switch, and narrows the list by
 * app name. The switch is on for a package that BlockedAppsStore does not hold. Turning a switch
 * off adds the package to the store, and turning it on removes the package and sends an
 * add_existing broadcast. After each toggle the fragment's count text is updated. The filter runs
 * its matching off the main thread and publishes into displayedItems, which drives getItemCount
 * and binding.
 */
package app.nordalor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

import java.util.ArrayList;
import java.util.List;

import app.info.AppInfo;
import app.info.AppUtils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> implements Filterable {

    /**
     * Rows currently bound; the filter and updateItems replace it.
     */
    private List<AppInfo> displayedItems;
    /**
     * Full copy of the constructor data; name matching always searches this list.
     */
    private final List<AppInfo> allItems;
    private final Context context;
    private final NotificationCleanerFragment fragment;
    /**
     * Matches from the latest non-empty query.
     */
    private List<AppInfo> filteredResults;
    /**
     * Packages whose switch is on, i.e. those not in the store; its size is the blocked count
     * shown to the user.
     */
    private final List<String> blockedPackages;
    /**
     * Highest position that has played the slide-in; -1 lets row 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    private final BlockedAppsStore blockedAppsStore;

    /**
     * In-memory copy of the store's package list; kept in step on each toggle and reloaded in
     * updateItems.
     */
    private List<String> savedPackages;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public NotificationAdapter(NotificationCleanerFragment fragment, Context context, List<AppInfo> data) {
        this.fragment = fragment;
        this.context = context;
        this.displayedItems = new ArrayList<>(data);
        this.allItems = new ArrayList<>(data);
        blockedAppsStore = new BlockedAppsStore(context);
        savedPackages = blockedAppsStore.getSavedPackages();
        blockedPackages = new ArrayList<>();
        // Example: with apps a, b, c and the store holding b, blockedPackages starts as [a, c].
        for (AppInfo appInfo : displayedItems) {
            if (!savedPackages.contains(appInfo.getPackageName())) {
                blockedPackages.add(appInfo.getPackageName());
            }
        }
    }

    private void dispatchItemClick(NotificationViewHolder holder) {
        if (itemClickListener != null) {
            // A RecyclerView is not an AdapterView, so null is passed as the parent; nothing
            // happens without a listener.
            itemClickListener.onItemClick(null, holder.itemView,
                    holder.getAdapterPosition(), holder.getItemId());
        }
    }

    private void dispatchItemLongClick(NotificationViewHolder holder) {
        if (itemLongClickListener != null) {
            // Same contract as dispatchItemClick, for long presses.
            itemLongClickListener.onItemLongClick(null, holder.itemView,
                    holder.getAdapterPosition(), holder.getItemId());
        }
    }

    private void animateItem(View v, int position) {
        // Rows slide in only at positions beyond the highest animated so far. Example: after rows
        // 0 to 7 have played, binding row 5 again does nothing, while row 8 plays and raises the
        // mark to 8.
        if (position > lastAnimatedPosition) {
            Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.appsbackup_bottom_to_top);
            v.startAnimation(slideUp);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // Reset on each run, so it only ever holds the current query's matches.
                filteredResults = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    // An empty query returns the list currently shown, not allItems.
                    results.count = displayedItems.size();
                    results.values = displayedItems;
                } else {
                    // Matching is a case-insensitive prefix test on the app name. Example: "Ma"
                    // becomes "ma", so "Maps" matches and "Gmail" does not.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < allItems.size(); i++) {
                        String name = String.valueOf(allItems.get(i).getAppName()).toLowerCase();
                        if (name.startsWith(constraint.toString())) {
                            // Each match is a new AppInfo copied field by field, with the icon
                            // turned into a bitmap.
                            AppInfo info = new AppInfo(allItems.get(i).getPackageName());
                            info.setApkPath(allItems.get(i).getApkPath());
                            info.setApkSize(allItems.get(i).getApkSize());
                            info.setAppName(allItems.get(i).getAppName());
                            info.setVersionCode(allItems.get(i).getVersionCode());
                            info.setIcon(AppUtils.drawableToBitmap(allItems.get(i).getIconDrawable()));
                            info.setInstallTime(allItems.get(i).getInstallTime());
                            info.setSystemApp(allItems.get(i).isSystemApp());
                            filteredResults.add(info);
                            // Count and values are set only on a match; with none, values stays
                            // null and count 0, which publishResults treats as empty.
                            results.count = filteredResults.size();
                            results.values = filteredResults;
                        }
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                System.out.println("NotificationAdapter.publishResults " + results.values);
                // Matches go through updateItems, which copies them and reloads the stored
                // packages before redrawing.
                if (results.values != null || results.count > 0) {
                    displayedItems = (ArrayList<AppInfo>) results.values;
                    updateItems((List<AppInfo>) results.values);
                    fragment.noAppsView.setVisibility(View.GONE);
                    fragment.appsList.setVisibility(View.VISIBLE);
                } else {
                    // No match: the shown list is emptied and the fragment's empty view replaces
                    // the list.
                    displayedItems.clear();
                    fragment.noAppsView.setVisibility(View.VISIBLE);
                    fragment.appsList.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        AppInfo info = displayedItems.get(position);
        if (info != null) {
            try {
                // The icon comes from the installed package; if it is no longer installed, the
                // launcher icon stands in.
                Drawable drawable = context.getPackageManager().getApplicationIcon(displayedItems.get(position).getPackageName());
                holder.icon.setImageDrawable(drawable);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                holder.icon.setImageResource(R.drawable.ic_launcher);
            }
            holder.nameText.setText(info.getAppName());
            // Switch state follows savedPackages: on when the package is absent from it.
            holder.toggle.setChecked(!savedPackages.contains(info.getPackageName()));
            // A new listener is set on each bind, replacing the one from the row's earlier item.
            holder.toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwitchCompat switchCompat = (SwitchCompat) v;
                    // isChecked already holds the state after the click, so unchecked means the
                    // user just turned the switch off.
                    if (!switchCompat.isChecked()) {
                        blockedAppsStore.addPackage(info.getPackageName());
                        savedPackages.add(info.getPackageName());
                        blockedPackages.remove(info.getPackageName());
                    } else {
                        blockedAppsStore.removePackage(info.getPackageName());
                        savedPackages.remove(info.getPackageName());
                        // Turning a package back on tells the notification side, by broadcast, to
                        // pick up its existing notifications.
                        Intent intent = new Intent("com.quantum.android.NOTIFICATION_ACTION");
                        intent.putExtra("command", "add_existing");
                        context.sendBroadcast(intent);
                        blockedPackages.add(info.getPackageName());
                    }
                    // Example: 3 switches on among 10 apps reads "3/10 Apps Blocked".
                    fragment.blockedCountView.setText(blockedPackages.size() + "/" + allItems.size() + " Apps Blocked");
                }
            });
        }
        System.out.println("NotificationAdapter.onBindViewHolder ");
        // Runs for every bind, including rows whose item is null.
        animateItem(holder.container, position);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_clean_row, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(final NotificationViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any slide-in still running on a row that leaves the screen, so a recycled view
        // starts still.
        holder.clearItemAnimation();
    }

    public int getBlockedCount() {
        // Number of packages whose switch is on.
        return blockedPackages.size();
    }

    public void updateItems(List<AppInfo> items) {
        this.displayedItems = new ArrayList<>(items);
        // Reloaded so switches for the new items match the store.
        savedPackages = blockedAppsStore.getSavedPackages();
        notifyDataSetChanged();
    }

    protected class NotificationViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        private LinearLayout container;
        private ImageView icon;
        private TextView nameText;
        private SwitchCompat toggle;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.img_category);
            nameText = itemView.findViewById(R.id.txt_medianame);
            toggle = itemView.findViewById(R.id.enable);

        }

        /**
         * Called from onViewDetachedFromWindow.
         */
        public void clearItemAnimation() {
            container.clearAnimation();
        }

        @Override
        public void onClick(View v) {
            dispatchItemClick(this);
        }

        @Override
        public boolean onLongClick(View v) {
            dispatchItemLongClick(this);
            // Returns false, so the long press is not consumed.
            return false;
        }
    }
}
