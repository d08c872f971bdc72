/*
 * Listens to every posted status-bar notification and runs two independent paths on each post.
 * When the cleaner setting is on, and a quiet-hours schedule (if enabled) covers the current time
 * on a scheduled day, posts from packages not on the stored allow list are cancelled. Those posts
 * are parsed into an entry, appended to that package's stored group and history, and an ongoing
 * summary notification with up to four app icons is refreshed. The chat path handles com.whatsapp
 * posts: it appends their text to a stored chat thread keyed by title, or flags the thread's last
 * message as deleted. Database loads and parses run on AsyncTasks awaited with get(), sharing
 * notificationEntries and lastMessage, and a private broadcast receiver lets the app request a
 * rescan or a summary refresh.
 */
package com.app.batterysaver.noticleaner;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.MessagingStyle.Message;
import androidx.core.content.ContextCompat;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.SplashActivityV3;
import com.app.batterysaver.util.ScanPermissionReceiver;
import com.google.gson.Gson;

import app.nordalor.IntentUtils;
import app.nordalor.NotificationDatabase;
import app.nordalor.NotificationPrefs;

import app.info.AppUtils;

import app.media2.AppPreferences;
import app.media2.MediaFiles;

import model.HistoryItem;
import model.JunkGroup;
import model.NotificationEntry;

import settings.DndSettings;

import app.model.ChatMessage;
import app.model.ChatThread;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.junk.JunkRepository;

import app.repository.MessageRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 通知栏监听服务
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NLService extends NotificationListenerService {

    /**
     * Handles the in-app command broadcasts; registered in onCreate and unregistered in onDestroy.
     */
    private NotificationActionReceiver actionReceiver;
    private NotificationDatabase notificationDatabase;
    private NotificationPrefs notificationPrefs;
    private JunkRepository junkRepository;
    private DndSettings dndSettings;
    private ScanPermissionReceiver packageReceiver;
    private AppPreferences appPreferences;
    /**
     * Channel id for the summary notification; the channel is created again, on API 26 and up,
     * each time the summary is shown.
     */
    private String channelId = "910";
    private String channelName = "NotiSave";
    /**
     * Rebuilt on every isDndActive call from the stored "HH:mm" strings and only read there.
     */
    private Calendar dndEnd;
    private Calendar dndStart;
    private String channelDescription = "NotiSave Notification";
    private String tag = getClass().getSimpleName();
    /**
     * Working list for the package being handled. It is replaced by AppNotificationLoadTask's
     * result before each parse, then buildNotificationEntry appends the new entry and saves the
     * whole list as that package's group. Between posts it still holds the last handled package's
     * entries.
     */
    private ArrayList<NotificationEntry> notificationEntries= new ArrayList<>();
    /**
     * Text of the last stored message for the package just loaded, or null.
     * AppNotificationLoadTask writes it and buildNotificationEntry compares against it to drop
     * repeats.
     */
    private String lastMessage;
    private boolean wasHandled = false;
    private int messageIndex = 0;
    /**
     * The latest WhatsApp post's title, text and icon. Each post copies them into its own final
     * locals, and its chat passes run one after another on the single scheduler.
     */
    private String whatsAppTitle;
    private String whatsAppText;
    private Bitmap whatsAppIcon;

    @Override
    public void onCreate() {
        // Registration before the helpers are built is harmless: broadcasts go to the main thread
        // and cannot be delivered until onCreate returns.
        super.onCreate();
        actionReceiver = new NotificationActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quantum.android.NOTIFICATION_ACTION");
        // The commands come from this app only; from API 33 on the receiver says so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter);
        }
        registerPackageReceiver();
        notificationDatabase = new NotificationDatabase(getApplicationContext());
        junkRepository = new JunkRepository(getApplicationContext());
        notificationPrefs = new NotificationPrefs(getApplicationContext());
        dndSettings = new DndSettings(getApplicationContext());
        /**
         * 首次进必执行逻辑
         */
        if (!notificationPrefs.isNotificationOnceEnabled()) {
            notificationDatabase.insertDefaultPackages();
            loadActiveNotifications();
            sendBroadcast(new Intent("com.quantum.settings.notification.action"));
        }

        // handlePosted treats a null appPreferences as chat saving enabled, so posts that arrive
        // before this line still reach the chat path.
        initAppPreferences();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the base listener binder, which the system needs in order to connect the
        // service.
        return super.onBind(intent);
    }

    // PendingIntent.getIntent() is hidden, so it is read via reflection
    public Intent getIntentFromPending(PendingIntent pendingIntent) {
        Intent intent = null;
        try {
            // Any failure, such as a missing method or an access error, is swallowed and leaves
            // the result null. buildNotificationEntry checks for that null before converting the
            // intent.
            Method getIntentMethod = PendingIntent.class.getDeclaredMethod("getIntent");
            intent = (Intent) getIntentMethod.invoke(pendingIntent);
        } catch (Exception ex) {
        }
        return intent;
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification statusBarNotification) {
        System.out.println("NLService.onNotificationPosted " + statusBarNotification.getPackageName()+" "+statusBarNotification.isClearable()+" "+statusBarNotification.getNotification().flags);

        // Cleaning runs only while the cleaner setting is on. With the schedule enabled, both
        // isDndActive and AppUtils.isScheduledToday must hold; with it off, every post qualifies.
        // isDndActive can throw on a malformed stored time, and nothing here catches that.
        if (notificationPrefs.isNotificationEnabled()) {
            if(dndSettings.isDndEnabled()) {
                boolean dndActive = isDndActive();
                System.out.println("NLService.onNotificationPosted dndEnable "+dndActive+" "+ AppUtils.isScheduledToday(dndSettings));
                if (dndActive && AppUtils.isScheduledToday(dndSettings)) {
                    handleNotification(statusBarNotification);
                }
            }else {
                handleNotification(statusBarNotification);
            }
        }
        // Runs for every post whatever the cleaner setting or schedule. Because handleNotification
        // blocks on its tasks, it always runs after cleaning has finished.
        handlePosted(statusBarNotification);

    }

    private void handleNotification(StatusBarNotification statusBarNotification) {

        // Group summaries from packages outside the list are dismissed but never parsed or stored.
        if ((statusBarNotification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            if (!notificationDatabase.getPackages().contains(statusBarNotification.getPackageName())) {
                System.out.println("NLService.onNotificationPosted tester "+statusBarNotification.getPackageName());
                try {
                    // Below API 21 the package/tag/id form of cancel is used; from API 21 on, the
                    // notification key form.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                    } else {
                        cancelNotification(statusBarNotification.getKey());
                    }
                } catch (SecurityException e) {
                    Log.e(tag, "Failed to dismiss notification.");
                    e.printStackTrace();
                }
            }
        } else if (statusBarNotification.isClearable() && statusBarNotification.getNotification().flags != 0) {
            try {
                // The previous list is emptied and then replaced by this package's stored entries,
                // so the parse below appends to the right package's list.
                notificationEntries.clear();
                // get() blocks until the load finishes. The parse depends on both outputs of the
                // load: the entries list and lastMessage.
                notificationEntries = new AppNotificationLoadTask(this,statusBarNotification.getPackageName()).execute().get();

                NotificationParseTask parseTask = new NotificationParseTask(this);
                // The parse yields null for listed packages, below API 18, and for texts that
                // match the suffix rule or repeat lastMessage. A non-null entry is broadcast and
                // triggers the summary refresh even when it had no content and was not saved.
                NotificationEntry entry = parseTask.execute(statusBarNotification).get();
                if (entry != null) {
                    Intent intent = new Intent("com.quantum.android.NOTIFICATION_ACTION_ACTIVITY");
                    intent.putExtra("notification_event", "add_notification");
                    intent.putExtra("notification", entry);
                    sendBroadcast(intent);

                    System.out.println("NLService.onNotificationPosted " + entry.toString());
                    // Blocks again on a load of every stored group to rebuild the summary.
                    showJunkNotification(this);
                }
            } catch (Exception e) {
                // A failure in the load, the parse or the broadcast is only printed; any
                // cancellation already done stays in effect.
                e.printStackTrace();
            }
        }
    }

    private void loadActiveNotifications() {
        // Unlike handleNotification, this checks neither flags, clearability nor group summaries,
        // and sends no broadcast or summary refresh. Each active notification gets its own
        // load-then-parse pair, run one after another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && getActiveNotifications() != null) {
            for (StatusBarNotification statusBarNotification : getActiveNotifications()) {
                try {
                    notificationEntries.clear();
                    notificationEntries = new AppNotificationLoadTask(this,statusBarNotification.getPackageName()).execute().get();
                    NotificationParseTask parseTask = new NotificationParseTask(this);
                    // The parse is awaited, so it appends to this package's entries before the
                    // next loop iteration replaces notificationEntries.
                    parseTask.execute(statusBarNotification).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 缓存通知
     */
    private static NotificationEntry buildNotificationEntry(NLService service, StatusBarNotification sbn) {
        // Runs on a parse task's background thread and reads and writes the service's shared
        // fields. Listed packages, and API levels below 18, return null with nothing cancelled.
        // Other packages are cancelled first and then parsed. For example, with title "A" and text
        // "hi" while lastMessage is "hi", the post is cancelled but the method returns null, so
        // nothing is stored or broadcast.
        List<String> selectedPackages = service.notificationDatabase.getPackages();
        JunkGroup junk;
        NotificationEntry entry;
        // notifications of packages outside the list are cleared and cached
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !selectedPackages.contains(sbn.getPackageName())) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    service.cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
                } else {
                    service.cancelNotification(sbn.getKey());
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            // A fresh group object for each post carries only the package, the post time and,
            // further down, the last text.
            junk = new JunkGroup();

            System.out.println("NLService.addNotification junk "+junk.getNotifications().size());
            System.out.println("NLService.addNotification "+sbn.getPackageName());

            junk.setPackageName(sbn.getPackageName());
            junk.setPostTime(sbn.getPostTime());

            System.out.println("NLService.addNotification chatList "+service.notificationEntries.size());

            entry = new NotificationEntry();
            entry.packageName = sbn.getPackageName();
            entry.postTime = sbn.getPostTime();

            if( sbn.getNotification().tickerText!=null) entry.tickerText = sbn.getNotification().tickerText.toString();

            // A ticker is stored whenever present, but only a non-blank one counts as content. A
            // ticker of "  " is kept while hasContent stays false.
            if(sbn.getNotification().tickerText!=null && !sbn.getNotification().tickerText.toString().trim().equals("")) entry.hasContent = true;

            System.out.println("NLService.addNotification0 "+entry.hasContent);

            // The pending intent is read by reflection twice, and only the first result is
            // null-checked. A conversion failure is printed and leaves intentUri null.
            if (sbn.getNotification().contentIntent != null && service.getIntentFromPending(sbn.getNotification().contentIntent) != null) {

                    try {
                        entry.intentUri = IntentUtils.toUriString(service.getIntentFromPending(sbn.getNotification().contentIntent));
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

            }

            System.out.println("NLService.addNotification1 "+entry.hasContent);

            // Only title, text, sub text, big text, template and large icon are copied into the
            // entry. The other keys read below count toward hasContent alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Notification notification = sbn.getNotification();
                Bundle bundle = notification.extras;
                CharSequence title = bundle.getCharSequence(Notification.EXTRA_TITLE);
                if (title != null) {
                    entry.title = title.toString();
                    entry.hasContent = true;
                }

                System.out.println("NLService.addNotification2 "+entry.hasContent);

                CharSequence titlebig = bundle.getCharSequence("android.title.big");
                if (titlebig != null) {
                    titlebig.toString();
                    entry.hasContent = true;
                }

                System.out.println("NLService.addNotification3 "+entry.hasContent);

                CharSequence text = bundle.getCharSequence(Notification.EXTRA_TEXT);
                // Both early returns happen after the post has been cancelled, so a filtered or
                // repeated text is dismissed without being stored. For example, with lastMessage
                // "See you", a new "See you" returns null.
                if(text!=null){

                    System.out.println("NLService.addNotification tester last "+text+" , "+service.lastMessage);

                    if(AppUtils.containsAllSuffixes(text.toString())){
                        return null;
                    }

                    if(text.toString().equals(service.lastMessage))
                        return null;

                    junk.setLastMessage(text.toString());
                    entry.text = text.toString();
                    entry.hasContent = true;
                }

                System.out.println("NLService.addNotification4 "+entry.hasContent);

                CharSequence subtext = bundle.getCharSequence(Notification.EXTRA_SUB_TEXT);
                if (subtext != null) {
                    entry.subText = subtext.toString();
                    entry.hasContent = true;
                }

                System.out.println("NLService.addNotification5 "+entry.hasContent);

                CharSequence infotext = bundle.getCharSequence(Notification.EXTRA_INFO_TEXT);
                if (infotext != null) {
                    infotext.toString();
                    entry.hasContent = true;
                }

                System.out.println("NLService.addNotification6 "+entry.hasContent);

                CharSequence summary = bundle.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
                if (summary != null) {
                    summary.toString();
                    entry.hasContent = true;
                }

                System.out.println("NLService.addNotification7 "+entry.hasContent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CharSequence bigtext = bundle.getCharSequence(Notification.EXTRA_BIG_TEXT);
                    if (bigtext != null) {
                        entry.bigText = bigtext.toString();
                        entry.hasContent = true;
                    }

                    System.out.println("NLService.addNotification8 "+entry.hasContent);
                }

                try {
                    // If the extra is not a Bitmap, the cast throws; that is caught and printed.
                    Bitmap picture = (Bitmap) bundle.get(Notification.EXTRA_PICTURE);
                    if (picture != null) {
                        ByteArrayOutputStream pictureStream = new ByteArrayOutputStream();
                        picture.compress(Bitmap.CompressFormat.PNG, 100, pictureStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                System.out.println("NLService.addNotification9 "+entry.hasContent);

                // Only a non-null first line counts as content; an empty lines array adds nothing.
                CharSequence[] lines = bundle.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                if (lines != null) {
                    System.out.println("NLService.addNotification text lines1 "+lines.length);
                    for(CharSequence seq:lines){
                        System.out.println("NLService.addNotification text lines2 "+seq);
                    }
                    if (lines.length > 0 && lines[0] != null) {
                        lines[0].toString();
                        entry.hasContent = true;
                    }
                }

                System.out.println("NLService.addNotification10 "+entry.hasContent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Any non-null template name counts. A post with no title or text but a
                    // standard template is therefore still saved.
                    entry.template = bundle.getString(Notification.EXTRA_TEMPLATE);
                    if(entry.template!=null)
                        entry.hasContent = true;

                    System.out.println("NLService.addNotification11 "+entry.hasContent);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    CharSequence selfDisplayName = bundle.getCharSequence(Notification.EXTRA_SELF_DISPLAY_NAME);
                    if (selfDisplayName != null) {
                        selfDisplayName.toString();
                        entry.hasContent = true;
                    }

                    System.out.println("NLService.addNotification12 "+entry.hasContent);

                    CharSequence conTitle = bundle.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
                    if (conTitle != null) {
                        conTitle.toString();
                        entry.hasContent = true;
                    }

                    System.out.println("NLService.addNotification13 "+entry.hasContent);

                    // parseMessages returns a list in every case, so any messages array sets
                    // hasContent, even one with no usable bundles.
                    Parcelable[] messages = bundle.getParcelableArray(Notification.EXTRA_MESSAGES);
                    if (messages != null) {
                        List<Message> parsedMessages = service.parseMessages(messages);
                        if(parsedMessages!=null){

                            for(Message message:parsedMessages){
                                System.out.println("NLService.addNotification "+message);
                            }

                            entry.hasContent = true;
                        }

                    }

                    System.out.println("NLService.addNotification14 "+entry.hasContent);
                }


                try {
                    // The posting package's context is needed to resolve its small-icon resource
                    // id. A missing package or resource throws and is caught.
                    Context packageContext = service.createPackageContext(entry.packageName, 0);
                    Drawable smallIcon = ContextCompat.getDrawable(packageContext, bundle.getInt(Notification.EXTRA_SMALL_ICON));
                    if (smallIcon != null) {
                        Bitmap smallIconBitmap = service.drawableToBitmap(smallIcon);
                        ByteArrayOutputStream smallIconStream = new ByteArrayOutputStream();
                        smallIconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, smallIconStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // If the extra holds an Icon rather than a Bitmap, the cast throws. The
                    // exception is printed and the entry keeps no large icon.
                    Bitmap largeIcon = (Bitmap) bundle.get("android.largeIcon");
                    System.out.println("NLService.addNotification1 "+largeIcon);
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        Icon icon = sbn.getNotification().getLargeIcon();
                        System.out.println("NLService.addNotification2 "+icon);
                    }
                    if (largeIcon != null) {
                        ByteArrayOutputStream largeIconStream = new ByteArrayOutputStream();
                        largeIcon.compress(Bitmap.CompressFormat.PNG, 100, largeIconStream);
                        // Stored as PNG bytes; PNG is lossless, so the quality value has no
                        // effect.
                        entry.largeIcon = largeIconStream.toByteArray();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (bundle.containsKey("android.largeIcon.big")) {
                        Bitmap bigIcon = bundle.getParcelable("android.largeIcon.big");
                        if (bigIcon != null) {
                            ByteArrayOutputStream bigIconStream = new ByteArrayOutputStream();
                            bigIcon.compress(Bitmap.CompressFormat.JPEG, 100, bigIconStream);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only entries with content are persisted. The entry joins the package's loaded list,
            // which becomes the group's list; the group is saved, plus a history item with the
            // same package, time and list. For example, two stored entries plus this one give a
            // saved group of three. The entry is returned whether or not it was saved.
            if(entry.hasContent) {

                service.notificationEntries.add(entry);
                junk.setNotifications(service.notificationEntries);

                System.out.println("NLService.addNotification "+service.notificationEntries.size());
                service.junkRepository.saveJunkGroup(junk);

                HistoryItem historyItem = new HistoryItem();
                historyItem.setPackageName(junk.getPackageName());
                historyItem.setPostTime(junk.getPostTime());
                historyItem.setNotifications(junk.getNotifications());
                service.junkRepository.saveHistory(historyItem );
            }

            return entry;
        }
        // Reached for listed packages and below API 18; nothing is cancelled or stored.
        return null;
    }


    /**
     * Removals are ignored; stored groups and chat threads stay as they are when a notification
     * goes away.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {

    }




    List<Message> parseMessages(Parcelable[] messages) {
        // Items that are not Bundles, or that lack text and time, are skipped. The result may be
        // empty but is never null.
        List<Message> parsedMessages = new ArrayList<Message>(messages.length);

        for (Parcelable message : messages) {
            if (message instanceof Bundle) {
                Message parsedMessage = bundleToMessage((Bundle) message);
                if (parsedMessage != null) {
                    parsedMessages.add(parsedMessage);
                }
            }
        }
        return parsedMessages;
    }

    Message bundleToMessage(Bundle bundle) {
        // Both text and time are required; the sender may be null. Type and uri are attached only
        // when both are present. A value of the wrong type raises ClassCastException, which yields
        // null.
        try {
            if (bundle.containsKey("text") && bundle.containsKey("time")) {
                Message message = new Message(bundle.getCharSequence("text"),
                        bundle.getLong("time"),
                        bundle.getCharSequence("sender"));
                if (bundle.containsKey("type") && bundle.containsKey("uri")) {
                    message.setData(bundle.getString("type"), bundle.getParcelable("uri"));
                }
                return message;
            }
        } catch (ClassCastException e) { }
        return null;
    }

    private boolean isDndActive() {

        // Stored times are "HH:mm" strings: "08:30" gives hour 8 and minute 30. A value without a
        // colon or with non-numeric parts throws. Equal start and end give an empty window,
        // because the end calendar and now are both taken after the start, so the method returns
        // false.
        dndStart = toCalendarStart(Integer.parseInt(dndSettings.getStartTime().split(":")[0]), Integer.parseInt(dndSettings.getStartTime().split(":")[1]));
        dndEnd = toCalendarEnd(Integer.parseInt(dndSettings.getEndTime().split(":")[0]), Integer.parseInt(dndSettings.getEndTime().split(":")[1]));

        // Both calendars are built on today's date and keep the current seconds and milliseconds.
        // The schedule is active from the start time up to the end time; an end time earlier than
        // the start runs past midnight. With start 22:00 and end 07:00, it returns true at 23:00
        // and at 06:00 and false at 12:00.
        long now = System.currentTimeMillis();
        long start = dndStart.getTimeInMillis();
        long end = dndEnd.getTimeInMillis();
        if (start <= end) {
            return start <= now && now < end;
        }
        return now >= start || now < end;
    }

    private Calendar toCalendarStart(int hourOfDay, int minute) {

        // Calendar is lenient by default, so out-of-range values roll over. For example, 24:00
        // becomes 00:00 of the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        return calendar;
    }

    private Calendar toCalendarEnd(int hourOfDay, int minute) {

        // Same construction as toCalendarStart; the end's seconds come from a slightly later
        // instant.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        return calendar;
    }

    /**
     * Takes its commands from the "command" extra. "add_existing" rescans the active
     * notifications. "update_notification" refreshes the summary under the same schedule gate as
     * posts, but without checking the cleaner setting. Unknown or missing commands are ignored.
     */
    class NotificationActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            System.out.println("NLServiceReceiver.onReceive "+intent);

            if (intent != null) {
                String command = intent.getStringExtra("command");
                if (command != null) {
                    if (command.equals("add_existing")) {
                        loadActiveNotifications();
                    } else if (command.equals("update_notification")) {

                        if(dndSettings.isDndEnabled()) {
                            boolean dndActive = isDndActive();
                            System.out.println("NLService.onReceive dndEnable "+dndActive);

                            if (dndActive && AppUtils.isScheduledToday(dndSettings)) {
                                showJunkNotification(NLService.this);
                            }
                        }else {
                            showJunkNotification(NLService.this);
                        }

                    }
                }
            }
        }
    }

    /**
     * Loads one package's stored group into a fresh list and, as a side effect, sets the service's
     * lastMessage. Callers block on get() from inside the live service, so the weak reference
     * still resolves while the task runs.
     */
    private static class AppNotificationLoadTask extends AsyncTask<Void, ArrayList<NotificationEntry>, ArrayList<NotificationEntry>> {

        private final WeakReference<NLService> serviceRef;
        private ArrayList<NotificationEntry> entries;
        private String packageName;

        AppNotificationLoadTask(NLService notificationService, String packageName) {
            this.serviceRef = new WeakReference<>(notificationService);
            entries = new ArrayList<>();
            this.packageName = packageName;
        }

        @SafeVarargs
        @Override
        protected final ArrayList<NotificationEntry> doInBackground(Void... params) {

            JunkGroup junkGroup = new JunkRepository(serviceRef.get()).getJunkGroup(packageName);

            // Reset first, so a package with no stored group is not compared against another
            // package's last message.
            serviceRef.get().lastMessage = null;
            if(junkGroup!=null){
                // lastMessage is set as a side effect of loading, for use by the duplicate check
                // in buildNotificationEntry. It is null when no group is stored for this package.
                serviceRef.get().lastMessage = junkGroup.getLastMessage();
                System.out.println("NLService.addNotification last 2 "+junkGroup.getLastMessage());
            }

            if(junkGroup!=null&&junkGroup.getNotifications()!=null) {
                // Entries are copied one by one into this task's own list, so the returned list is
                // not the group's list object.
                for (int i = 0; i < junkGroup.getNotifications().size(); i++) {
                    entries.add(junkGroup.getNotifications().get(i));
                    System.out.println("NLService.addNotification .doInBackground " + junkGroup.getNotifications().get(i).packageName + entries.get(i).text);
                }
            }

            return entries;
        }
    }

    /**
     * Loads every stored group; the result sets both the count and the icons of the summary
     * notification.
     */
    private static class JunkLoadTask extends AsyncTask<Void, List<JunkGroup>, List<JunkGroup>> {

        private final WeakReference<NLService> serviceRef;

        JunkLoadTask(NLService notificationService) {
            this.serviceRef = new WeakReference<>(notificationService);
        }

        @SafeVarargs
        @Override
        protected final List<JunkGroup> doInBackground(Void... params) {

            return new JunkRepository(serviceRef.get()).getAllJunkGroups();
        }
    }


    /**
     * Runs buildNotificationEntry for the first argument off the main thread; any cancellation
     * also happens on that thread.
     */
    private static class NotificationParseTask extends AsyncTask<StatusBarNotification, Void, NotificationEntry> {

        private WeakReference<NLService> serviceRef;

        NotificationParseTask(NLService notificationService) {
            this.serviceRef = new WeakReference<>(notificationService);
        }

        @Override
        protected NotificationEntry doInBackground(StatusBarNotification... params) {
            return buildNotificationEntry(serviceRef.get(), params[0]);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate are released here.
        unregisterReceiver(actionReceiver);
        unregisterReceiver(packageReceiver);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        System.out.println("NLService.onListenerConnected");
    }

    /**
     * Encodes chat-thread pictures; called from the chat callbacks on the single scheduler.
     */
    private byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static boolean isListenerEnabled(Context context) {
        // Returns true when the app's package name appears anywhere in the system's list of
        // enabled listener components. A null setting gives false.
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        String pkgName = context.getPackageName();
        if (enabledListeners != null && enabledListeners.contains(pkgName)) {
            return true;
        } else {
            return false;
        }
    }

    public void showJunkNotification(Context context) {
        NotificationManager manager = null;
        try {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Blocks until every stored group is loaded. Icons come from the first groups up to
            // index 3, and a group whose app cannot be resolved adds no icon. For example, with
            // six groups where the second is uninstalled, icons come from groups 0, 2 and 3, and
            // the "more" text shows because 6 > 4.
            List<JunkGroup> savedGroups = new JunkLoadTask(this).execute().get();
            ArrayList<Drawable> icons = new ArrayList<>();
            for (int i = 0; i < savedGroups.size(); i++) {
                try {
                    JunkGroup junkGroup = savedGroups.get(i);
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(junkGroup.getPackageName(), PackageManager.GET_PERMISSIONS);
                    icons.add(context.getPackageManager().getApplicationIcon(packageInfo.packageName));
                } catch (Exception ex) {
                }
                if (i == 3) {
                    break;
                }
            }
            System.out.println("here is the size "+icons.size());
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.block_notification_view);
            // With no resolvable icons all image slots stay unset and the "more" text stays
            // hidden, but the count line is still written.
            if (icons.size() > 0) {
                Bitmap firstIcon = drawableToBitmap(icons.get(0));
                view.setImageViewBitmap(R.id.image1, firstIcon);
                System.out.println("NLService.showNotification 0 "+firstIcon);
                if (icons.size() > 1) {
                    Bitmap secondIcon = drawableToBitmap(icons.get(1));
                    view.setImageViewBitmap(R.id.image2, secondIcon);
                    System.out.println("NLService.showNotification 1 "+secondIcon);
                }
                if (icons.size() > 2) {
                    Bitmap thirdIcon = drawableToBitmap(icons.get(2));
                    view.setImageViewBitmap(R.id.image3, thirdIcon);
                    System.out.println("NLService.showNotification 2 "+thirdIcon);
                }
                if (icons.size() > 3) {
                    Bitmap fourthIcon = drawableToBitmap(icons.get(3));
                    view.setImageViewBitmap(R.id.image4, fourthIcon);
                    System.out.println("NLService.showNotification 3 "+fourthIcon);
                }
                if (savedGroups.size() > 4) {
                    view.setViewVisibility(R.id.tv, View.VISIBLE);
                }
            }

            // The title counts every stored group, not just the ones with icons.
            view.setTextViewText(R.id.contentTitle, "Junk Notifications: " + savedGroups.size());

            // Tapping opens the splash screen in a fresh task, with extras that point to the
            // cleaner screen.
            Intent intent = new Intent(this, SplashActivityV3.class);
            intent.addCategory(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("click_type","deeplink");
            intent.putExtra("click_value","notificationcleaner");

            // Fixed request code 9090 with FLAG_UPDATE_CURRENT makes every refresh reuse one
            // PendingIntent carrying the newest extras. From API 31 on, a mutability flag is
            // required.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 9090, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists keeps its importance and only updates the
                // name and description.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelDescription);
                manager.createNotificationChannel(notificationChannel);
            }

            // Only-alert-once makes later refreshes under the same id replace the summary
            // silently.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setCustomContentView(view)
                    .setOnlyAlertOnce(true);
            builder.setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.noti_app_icon);
            } else
                builder.setSmallIcon(R.drawable.ic_launcher);

            Notification notification = builder.build();
            // The flags and defaults set on the built object apply on top of the builder's ongoing
            // setting. Posting under the fixed id 9090 replaces the previous summary.
            notification.contentIntent = pendingIntent;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            manager.notify(9090, notification);
        } catch (Exception ex) {
            // Any failure, such as the load, an icon conversion or the channel, is printed and
            // nothing is posted.
            ex.printStackTrace();
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // The size comes from the intrinsic dimensions. A drawable that reports -1, such as a
        // plain color, makes createBitmap throw; in showJunkNotification that aborts the whole
        // summary.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void registerPackageReceiver() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_INSTALL");
            filter.addAction("android.intent.action.PACKAGE_REPLACED");
            filter.addAction("android.intent.action.PACKAGE_REMOVED");
            // Package broadcasts carry a package: URI, so the filter matches them only with this
            // data scheme.
            filter.addDataScheme("package");
        packageReceiver = new ScanPermissionReceiver();
        registerReceiver(packageReceiver, filter);
    }


    private void handlePosted(final StatusBarNotification noti) {
        try {
            // The base call is wrapped so that a failure there cannot stop the chat path.
            super.onNotificationPosted(noti);
        } catch (Exception e) {
            new StringBuilder().append("Hello onNotificationPosted opssss 002 ").append(e.getMessage());
        }

        try {

            // Chat saving is skipped only when preferences exist and the setting is off; group
            // summaries are skipped next.
            if(appPreferences!=null&&!appPreferences.isChatSaveEnabled())
                return;

            if ((noti.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                return;
            }

            if(noti.getPackageName().equals("com.whatsapp")){
                System.out.println("ChatService.onNotificationPosted  111 ");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    System.out.println("ChatService.onNotificationPosted  112 ");
                    Notification notification = noti.getNotification();
                    Bundle extras = notification.extras;

                    // Bundle.getString returns null when the title was stored as a non-String
                    // CharSequence, and the null check below then drops the post.
                    whatsAppTitle = extras.getString("android.title");
                    // A missing text becomes an empty string, so whatsAppText is never null here
                    // and only the title check matters.
                    whatsAppText = extras.getCharSequence("android.text")!=null?extras.getCharSequence("android.text").toString():"";

                    // The large icon is tried as a Bitmap first, then as an Icon drawn to a
                    // bitmap. If both fail, the app's default user icon is used.
                    try {
                        whatsAppIcon = (Bitmap) extras.get("android.largeIcon");
                    }catch (Exception ex){
                        try {
                            Icon icon = (Icon) extras.get("android.largeIcon");
                            whatsAppIcon = ((BitmapDrawable) icon.loadDrawable(this)).getBitmap();
                        }catch (Exception e) {
                            whatsAppIcon = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon);
                        }
                    }

                    if(whatsAppTitle!=null&&whatsAppText!=null){

                        System.out.println("ChatService.onNotificationPosted  323232 "+wasHandled);

                        System.out.println("ChatService.onNotificationPosted  113 "+whatsAppTitle+" "+whatsAppText+" "+messageIndex);

                        System.out.println("printing me first message ["+whatsAppTitle+"] & ["+whatsAppText+"]");

                        // Titles and texts of service or status posts are ignored so that they
                        // never become chat threads.
                        if (whatsAppTitle.equals("WhatsApp") ||
                                whatsAppTitle.equals("WhatsApp Web") ||
                                whatsAppTitle.equals("Finished backup") ||
                                whatsAppTitle.equals("Backup in progress") ||
                                whatsAppTitle.equals("Backup paused") ||
                                whatsAppText.equals("Checking for new messages") ||
                                whatsAppText.equals("WhatsApp Web is currently active") ||
                                whatsAppText.equals("Tap for more info") ||
                                whatsAppText.equals("Waiting for Wi-Fi") || whatsAppText.equals("You")) {

                            return;
                        }

                        // This runs before the thread lookup. The "deleted" text itself only
                        // marks the stored message and is not appended as a new one.
                        final String chatTitle = whatsAppTitle;
                        final String chatText = whatsAppText;
                        final Bitmap chatIcon = whatsAppIcon;
                        handleDeletedMessage(chatTitle);
                        if (chatText.equals("This message was deleted"))
                            return;

                        // The stored thread for this title is looked up on the single scheduler. A
                        // found thread is extended in onSuccess and an error leads to
                        // saveNewThread. An empty completion stores nothing.
                        MessageRepository.getInstance(getApplicationContext()).getChatThread(chatTitle).subscribeOn(Schedulers.single()).subscribe(new MaybeObserver<ChatThread>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(ChatThread chatThread) {
                                // An update that repeats the thread's current text adds nothing.
                                // For example, a re-posted "ok" after a stored "ok" is skipped.
                                if(chatThread.getText().equals(chatText))
                                    return;

                                // Existing messages are copied and the new one appended, then the
                                // whole thread is saved with the new last text and time. The
                                // picture is replaced only when an icon is present.
                                ArrayList<ChatMessage> list = new ArrayList<>();

                                for(ChatMessage chatMessage:chatThread.getMessages()){
                                    list.add(chatMessage);
                                }

                                ChatMessage message = new ChatMessage();
                                message.setMessage(chatText);
                                message.setDeleted(false);
                                message.setTime(System.currentTimeMillis());
                                list.add(message);

                                ChatThread thread = new ChatThread();
                                thread.setTitle(chatTitle);
                                thread.setMessages(list);
                                thread.setText(chatText);
                                thread.setTime(System.currentTimeMillis());

                                if (chatIcon != null) thread.setPicture(toPngBytes(chatIcon));

                                MessageRepository.getInstance(getApplicationContext()).saveChatThread(thread);
                            }

                            // no thread stored yet for this title: create one
                            private void saveNewThread(MaybeEmitter<Void> emitter) throws Exception {
                                ArrayList<ChatMessage> list = new ArrayList<>();
                                ChatMessage message = new ChatMessage();
                                message.setMessage(chatText);
                                message.setTime(System.currentTimeMillis());
                                message.setDeleted(false);
                                list.add(message);

                                ChatThread thread = new ChatThread();
                                thread.setTitle(chatTitle);
                                thread.setMessages(list);
                                thread.setText(chatText);
                                thread.setTime(System.currentTimeMillis());

                                if (chatIcon != null) thread.setPicture(toPngBytes(chatIcon));
                                MessageRepository.getInstance(getApplicationContext()).saveChatThread(thread);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Subscribed without a scheduler, so saveNewThread runs on the
                                // thread that delivered the error. Its own errors reach an empty
                                // handler.
                                Maybe.<Void>create(emitter -> saveNewThread(emitter)).subscribe(new MaybeObserver<Void>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void onSuccess(Void unused) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }

                            @Override
                            public void onComplete() {

                            }

                        });

                    }
                }
            }

        } catch (Exception e) {
            new StringBuilder().append("Hello onNotificationPosted opssss 003 ").append(e.getMessage());
        }
    }

    private void handleDeletedMessage(final String chatTitle){
        // Reads the shared field rather than a parameter, so it must run before the next post
        // overwrites whatsAppText. For example, stored messages "hi" and "see you" followed by a
        // deletion notice leave "see you" flagged as deleted.
        if(whatsAppText.equals("This message was deleted")) {
            /**
             * add deleted msg and save again
             */
            System.out.println("ChatService.onNotificationPosted  11 -- "+messageIndex+" "+chatTitle);
            MessageRepository.getInstance(getApplicationContext()).getMessagesJson(chatTitle).subscribeOn(Schedulers.single()).subscribe(new MaybeObserver<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(String messagesJson) {
                    System.out.println("ChatService.onNotificationPosted  555 " + messagesJson);
                    Gson gson = new Gson();
                    List<ChatMessage> list = MediaFiles.parseChatMessages(messagesJson, gson);

                    // The last stored message is assumed to be the deleted one; an empty stored
                    // list makes this lookup throw.
                    ChatMessage chatMessage = list.get(list.size() - 1);
                    chatMessage.setDeleted(true);
                    String json = gson.toJson(list);
                    MessageRepository.getInstance(getApplicationContext()).updateMessages(json, chatTitle);
                    // appPreferences is used here without a null check, unlike in handlePosted.
                    if(appPreferences.isDeleteAlertEnabled()){
                        System.out.println("ChatService.onNotificationPosted  22 ");
                        messageIndex = 0;
                        // The alert is posted on the io scheduler and completion is observed on
                        // the main thread; doNothing is the completion callback.
                        Completable.fromAction(()->notifyDeletedMessage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(()->doNothing());
                    }
                }

                private void notifyDeletedMessage() throws Exception {
                    MediaFiles.showDeletedMessageNotification(getApplicationContext(), chatTitle + " " + getResources().getString(R.string.has_deleted_msg), getResources().getString(R.string.tap_to_view_msg), chatTitle);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Completion callback for the deleted-message alert; nothing follows the alert.
     */
    private static void doNothing() throws Exception {
    }

    private void initAppPreferences() {
        // Built with the application context so the preferences object does not hold the service.
        appPreferences = new AppPreferences(getApplicationContext());
    }
}
