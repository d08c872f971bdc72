/*
 * Shows the notifications stored for one app as RecyclerView rows, newest first, by reading its
 * oldest-to-newest list backwards. Each row builds an icon, title, message and a time or date from
 * its entry. Tapping a row opens the entry's stored intent, or the app's launch intent if that
 * fails, and then removes the entry. The remaining list is written back through JunkRepository as
 * a group, or the group is deleted when it is empty, and two broadcasts follow. The list passed to
 * the constructor is the one mutated, so its owner sees every removal.
 */
package app.nordalor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

import model.JunkGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.junk.JunkRepository;
import app.media.DateUtils;

public class JunkDetailAdapter extends RecyclerView.Adapter<JunkDetailAdapter.DetailViewHolder> {

    private final Context context;
    private ArrayList<model.NotificationEntry> items;
    /**
     * Holds the highest position animated so far; starting at -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Set once at construction, so the today-or-earlier check compares against when the adapter
     * was built, not when a row is bound.
     */
    private final Calendar currentTime = Calendar.getInstance();
    /**
     * Uses a 12-hour hour with an AM/PM marker, so 21:05 shows as "09:05 PM".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    /**
     * Gives the day and abbreviated month for entries that are not from the current day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
    private JunkRepository store;

    public JunkDetailAdapter(Context context, ArrayList<model.NotificationEntry> items) {
        this.context = context;
        this.items = items;
        store = new JunkRepository(context);
        currentTime.setTime(new Date());
    }

    private void animateItem(View view, int position) {
        // A row animates only when it lies past the furthest position already shown, so scrolling
        // back up does not replay the slide-in.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.appsbackup_bottom_to_top));
            lastAnimatedPosition = position;
        }
    }

    public void removeNotification(int position, model.NotificationEntry deleteItem) {
        // Removes by object match, so the reversed row position is not needed here; position is
        // used only for notifyItemRemoved.
        items.remove(deleteItem);
        // Save the remaining entries for the app, or drop the whole group when none are left
        if (items.size() != 0) {
            // The group's post time and last message are taken from the last (newest) remaining
            // entry. Entries [t1, t2, t3] minus t3 save the group with t2.
            long postTime = items.get(items.size() - 1).postTime;
            JunkGroup group = new JunkGroup();
            group.setPackageName(deleteItem.packageName);
            group.setPostTime(postTime);
            group.setLastMessage(items.get(items.size() - 1).text);
            group.setNotifications(items);
            store.saveGroup(group);
        } else {
            // No entries are left for this package, so its whole group is removed from the store.
            store.deleteGroup(deleteItem.packageName);
        }
        // Every removal sends two broadcasts, each with its own action: one carries
        // notification_event=remove_notification and the other carries
        // command=update_notification.
        Intent activityIntent = new Intent("com.quantum.android.NOTIFICATION_ACTION_ACTIVITY");
        activityIntent.putExtra("notification_event", "remove_notification");
        context.sendBroadcast(activityIntent);

        Intent intent = new Intent("com.quantum.android.NOTIFICATION_ACTION");
        intent.putExtra("command", "update_notification");
        context.sendBroadcast(intent);

        // Runs after the store update and broadcasts; position is a row index, not a list index.
        notifyItemRemoved(position);
    }

    /**
     * The stored list runs oldest to newest; rows show it newest first.
     */
    public model.NotificationEntry getItem(int position) {
        // With 3 entries, row 0 maps to index 2 and row 2 maps to index 0.
        return items.get(items.size() - 1 - position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        final model.NotificationEntry entry = getItem(position);
        if (entry != null) {
            try {
                // A stored large icon is used first. Otherwise the app's icon is looked up, and
                // any failure, such as a package that is no longer installed, falls back to the
                // launcher icon.
                if (entry.largeIcon != null) {
                    byte[] iconBytes = entry.largeIcon;
                    holder.iconImage.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
                } else {
                    PackageInfo pi = context.getPackageManager().getPackageInfo(entry.packageName, PackageManager.GET_PERMISSIONS);
                    Drawable drawable = context.getPackageManager().getApplicationIcon(pi.applicationInfo);
                    if (drawable != null)
                        holder.iconImage.setImageDrawable(drawable);
                    else
                        holder.iconImage.setImageResource(R.drawable.ic_launcher);
                }
            } catch (Exception e) {
                holder.iconImage.setImageResource(R.drawable.ic_launcher);
            }

            // A missing or empty title falls back to the app name.
            if (entry.title != null && !entry.title.equals(""))
                holder.titleText.setText(entry.title);
            else
                holder.titleText.setText(entry.appName);

            // The message is chosen in this order: bigText, then text, then htmlText rendered as
            // HTML, then the R.string.more resource.
            if (entry.bigText != null && entry.bigText.length() > 0) {
                holder.messageText.setText(entry.bigText);
            } else if (entry.text != null && entry.text.length() > 0) {
                holder.messageText.setText(entry.text);
            } else if (entry.htmlText != null && entry.htmlText.length() > 0) {
                holder.messageText.setText(Html.fromHtml(entry.htmlText));
            } else {
                holder.messageText.setText(context.getString(R.string.more));
            }

            // Show only the time for today's notifications, otherwise the date
            if (entry.postTime != 0) {
                calendar.setTimeInMillis(entry.postTime);
                // Both times go to DateUtils.isSameDay as millisecond strings. A post time of 0
                // skips this check and leaves the field blank.
                if (DateUtils.isSameDay(String.valueOf(entry.postTime), String.valueOf(currentTime.getTimeInMillis())))
                    holder.timeText.setText(timeFormat.format(calendar.getTime()));
                else
                    holder.timeText.setText(dateFormat.format(calendar.getTime()));
            } else {
                holder.timeText.setText("");
            }
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second tap while the entry's removal is pending does nothing.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Open the stored notification intent, falling back to launching the app
                    try {
                        // The stored URI string is parsed back into an Intent. A malformed URI, or
                        // a rejection by prepareNotificationIntent, lands in the catch, and the
                        // app's launch intent is tried instead.
                        Intent notificationIntent = Intent.parseUri(entry.intentUri, Intent.URI_INTENT_SCHEME);
                        prepareNotificationIntent(notificationIntent);
                        context.startActivity(notificationIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // getLaunchIntentForPackage returns null when the package has no
                            // launcher activity; then nothing opens, but the entry is still
                            // removed.
                            Intent appIntent = context.getPackageManager().
                                    getLaunchIntentForPackage(entry.packageName);
                            if (appIntent != null) {
                                context.startActivity(appIntent);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Runs whether or not an activity was started, so a tapped entry always leaves
                    // the list.
                    removeNotification(holder.getAdapterPosition(), entry);
                }
            });
        }
        animateItem(holder.container, position);
    }

    private void prepareNotificationIntent(Intent intent) {
        // Strips all four URI grant flags, so starting the intent grants no read, write,
        // persistable or prefix URI access.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        // Finds the activity that would handle the intent. Either exception below aborts the
        // launch and sends the click handler to its fallback.
        ActivityInfo target = intent.resolveActivityInfo(context.getPackageManager(), 0);
        if (target == null) {
            throw new IllegalStateException("No activity for notification intent");
        }
        // Rejects targets in this app's own package that are not exported. The stored intent can
        // then open only this app's exported activities or other apps' activities.
        if (context.getPackageName().equals(target.packageName) && !target.exported) {
            throw new SecurityException("Notification intent targets an internal activity");
        }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.notification_junk_details_row, parent, false);
        return new DetailViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(DetailViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide-in so a recycled row does not reappear mid-animation.
        holder.clearAnimation();
    }

    /**
     * Looks up the row's views once for each inflated row.
     */
    protected static class DetailViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout container;
        private final TextView messageText, titleText;
        private final TextView timeText;
        private final ImageView iconImage;

        DetailViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            iconImage = view.findViewById(R.id.img_category);
            titleText = view.findViewById(R.id.txt_medianame);
            timeText = view.findViewById(R.id.txt_time);
            messageText = view.findViewById(R.id.txt_text);
        }

        void clearAnimation() {
            container.clearAnimation();
        }
    }
}
