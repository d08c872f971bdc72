/*
 * Lists stored notification groups as rows, one per app, each with an icon, a count, a post time
 * and a nested JunkDetailAdapter list that a tap on the row expands or collapses. When the app is
 * not purchased and AppSettings.adMode is "1", a placeholder group sits at index 2, and position 2
 * is rendered as a native ad from the hosting New_MainAcitivity. The constructor, setItems and
 * removeItem each put that placeholder back in place. clear() empties the list through timed
 * removals posted to a Handler on the calling thread's looper.
 */
package app.nordalor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.New_MainAcitivity;

import model.JunkGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.settings.AppSettings;

public class JunkNotificationAdapter extends RecyclerView.Adapter<JunkNotificationAdapter.JunkViewHolder> {

    private List<JunkGroup> items;
    private final Context context;
    /**
     * Holds only the adapter bound most recently; each bind replaces it.
     */
    private JunkDetailAdapter detailAdapter;
    private int lastAnimatedPosition = -1;
    private final Calendar calendar = Calendar.getInstance();
    private final Calendar currentTime = Calendar.getInstance();
    /**
     * Uses a 12-hour hour with an AM/PM marker, so 14:30 shows as "02:30 PM".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("dd MMM yyyy | hh:mm a");
    /**
     * Counts animated removals across all clear() calls. It is never reset, so this adapter
     * animates at most ten removals in its lifetime.
     */
    private int removedCount;

    public JunkNotificationAdapter(Context context, List<JunkGroup> items) {
        this.context = context;
        this.items = items;
        // Reserve position 2 for an ad row
        if (!AppSettings.isPurchased(context) && AppSettings.adMode.equals("1")) {
            for (int i = 0; i < this.items.size(); i++) {
                if (i == 2) {
                    items.add(i, createAdPlaceholder());
                }
            }
        }
        currentTime.setTime(new Date());
    }

    private void bindDetails(JunkViewHolder holder, ArrayList<model.NotificationEntry> details) {
        // Builds a new detail adapter on each bind over the group's own notification list, so
        // removals made there change that list.
        detailAdapter = new JunkDetailAdapter(context, details);
        holder.recyclerView.setAdapter(detailAdapter);
    }

    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.appsbackup_bottom_to_top));
            lastAnimatedPosition = position;
        }
    }

    public void clear() {
        try {
            if (items.size() > 0) {
                // Animate the first removals one by one, then drop the rest at once
                if (removedCount < 10) {
                    removedCount++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            items.remove(0);
                            notifyItemRemoved(0);
                            clear();
                        }
                    }, 300);
                } else {
                    // After ten animated steps, the remaining rows are removed in one go.
                    items.clear();
                    notifyDataSetChanged();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure is printed and the host is finished, which requires context to be
            // an Activity.
            System.out.println("exception junk notification adapter " + e);
            ((Activity) context).finish();
        }
    }

    public void removeItem(int position) {
        // The ad placeholder is taken out first so position counts only groups, then put back at
        // index 2 if at least three groups remain. For [a, b, ad, c, d] with position 3, the ad
        // goes, position becomes 2, c is removed, and the list ends as [a, b, ad, d].
        if (!AppSettings.isPurchased(context) && AppSettings.adMode.equals("1")) {
            if (items.size() > 2) {
                if (getItemViewType(2) == 2) {
                    items.remove(2);
                    // A row below the ad moved up by one.
                    if (position > 2) position--;
                }
            }
        }
        items.remove(position);
        if (!AppSettings.isPurchased(context) && AppSettings.adMode.equals("1")) {
            for (int i = 0; i < items.size(); i++) {
                if (i == 2) {
                    items.add(i, createAdPlaceholder());
                }
            }
        }
        // Refreshes everything, because the ad row may have moved or disappeared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 = notification group row, 2 = ad row
    @Override
    public int getItemViewType(int position) {
        // Position 2 is an ad row whenever ad mode is on, whatever the list holds at that index.
        if (!AppSettings.isPurchased(context) && AppSettings.adMode.equals("1")) {
            if (position == 2) {
                return 2;
            } else {
                return 1;
            }
        }
        return 1;
    }

    /**
     * The placeholder is recognised by its position only. Its "demo" names and zero post time are
     * never shown in a group row, because position 2 binds as an ad.
     */
    public JunkGroup createAdPlaceholder() {
        JunkGroup junkGroup = new JunkGroup();
        junkGroup.setPackageName("demo");
        junkGroup.setAppName("demo");
        junkGroup.setPostTime(0);
        return junkGroup;
    }

    public JunkGroup getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(JunkViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // Resets a recycled row: the detail list is collapsed and the arrow points down.
            holder.container.setVisibility(View.VISIBLE);
            holder.adsLayout.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.down));
            JunkGroup group = getItem(position);
            if (group != null) {
                try {
                    // Any lookup failure, such as an uninstalled package, falls back to the
                    // launcher icon.
                    PackageInfo pi = context.getPackageManager().getPackageInfo(group.getPackageName(), PackageManager.GET_PERMISSIONS);
                    Drawable drawable = context.getPackageManager().getApplicationIcon(pi.applicationInfo);
                    if (drawable != null)
                        holder.iconImage.setImageDrawable(drawable);
                    else
                        holder.iconImage.setImageResource(R.drawable.ic_launcher);
                } catch (Exception e) {
                    holder.iconImage.setImageResource(R.drawable.ic_launcher);
                }
                if (group.getNotifications().size() > 0)
                    holder.countText.setText(group.getNotifications().size() + " new Notification");
                calendar.setTimeInMillis(group.getPostTime());
                holder.timeText.setText(timeFormat.format(calendar.getTime()));
                bindDetails(holder, group.getNotifications());
            }
            animateItem(holder.container, position);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.adsLayout.setVisibility(View.VISIBLE);
            holder.adsLayout.removeAllViews();
            // Casts context to New_MainAcitivity, so an ad row can bind only inside that activity.
            // The ad view is rebuilt on every bind.
            holder.adsLayout.addView(((New_MainAcitivity) context).createNativeAdView());
        }
    }

    @Override
    public JunkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.notification_junk_row, parent, false);
        return new JunkViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(JunkViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.clearAnimation();
    }

    public void setItems(List<JunkGroup> items) {
        this.items = items;
        // Places the ad the same way as the constructor, after the new list replaces the old one.
        if (!AppSettings.isPurchased(context) && AppSettings.adMode.equals("1")) {
            for (int i = 0; i < this.items.size(); i++) {
                if (i == 2) {
                    items.add(i, createAdPlaceholder());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner, non-static class because it reads the adapter's context for its layout
     * manager and arrow drawables.
     */
    protected class JunkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView countText;
        private final TextView timeText;
        private final ImageView iconImage;
        private final ImageView arrowImage;
        private final LinearLayout container, adsLayout;
        private final RecyclerView recyclerView;

        JunkViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            iconImage = itemView.findViewById(R.id.img_category);
            countText = itemView.findViewById(R.id.txt_medianame);
            // The arrow image is the view with id txt_time, and the time text is the view with id
            // txt_text.
            arrowImage = itemView.findViewById(R.id.txt_time);
            timeText = itemView.findViewById(R.id.txt_text);
            adsLayout = itemView.findViewById(R.id.ads_layout);
            recyclerView = itemView.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            itemView.setOnClickListener(this);
        }

        void clearAnimation() {
            container.clearAnimation();
        }

        // Toggles the expanded list of notifications for this group
        @Override
        public void onClick(View view) {
            // The expanded state lives only in the detail list's visibility; onBindViewHolder
            // collapses it again when the row is rebound.
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
                arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.up));
            } else {
                recyclerView.setVisibility(View.GONE);
                arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.down));
            }
        }
    }
}
