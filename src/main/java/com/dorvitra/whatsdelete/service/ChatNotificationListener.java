/*
 * Reads WhatsApp chat notifications and keeps a per-contact message history, so that a message
 * whose notification is later replaced by "This message was deleted" stays stored. For each post
 * that passes the filters, the title, text and large icon are read from the notification extras
 * into the shared fields. Then one of two things happens. A deletion notice marks the last stored
 * message of that contact as deleted, and can raise an alert. Any other text is appended to the
 * contact's stored thread, or starts a new thread when the lookup fails. Repository work runs on
 * Schedulers.single(), and onCreate must set prefs before the save setting is honoured.
 */
package com.dorvitra.whatsdelete.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;

import com.app.batterysaver.R;
import app.resources.StringResources;

import app.media2.AppPreferences;
import app.media2.MediaFiles;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.ChatMessage;
import app.model.ChatThread;

import io.reactivex.schedulers.Schedulers;

import app.repository.MessageRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeObserver;

@SuppressLint({"OverrideAbstract", "NewApi"})
public class ChatNotificationListener extends NotificationListenerService {

    // Set to true by onNotificationRemoved and otherwise only printed in log lines; no processing
    // depends on it.
    private boolean notified = false;

    // These hold the most recent notification's values. Each post copies them into its own final
    // locals, and its passes run one after another on the single scheduler.
    private String contactName;
    private Bitmap avatar;
    private String messageText;

    // Created in onCreate; while it is still null, onNotificationPosted skips the save-enabled
    // check rather than stopping.
    private AppPreferences prefs;
    // In the shown code this is only printed and reset to zero when a deletion alert is raised.
    private int unreadCount = 0;

    // Checks the messageText field, which the current post has just set, against the exact English
    // notice text. When they match, it loads that contact's stored messages as JSON on the single
    // scheduler. An error or an empty completion from that lookup leaves everything unchanged and
    // raises no alert.
    private void showDeletedMessageAlert(final String chatTitle) {
        if (messageText.equals("This message was deleted")) {
            System.out.println("ChatService.onNotificationPosted  11 -- " + unreadCount + " " + chatTitle);
            MessageRepository.getInstance(getApplicationContext()).getMessagesJson(chatTitle)
                    .subscribeOn(Schedulers.single())
                    .subscribe(new MaybeObserver<String>() {


                        // The alert title is the contact name followed by the localized "has
                        // deleted" string, and tapping it opens that contact's chat by title.
                        private void notifyMessageDeleted() throws Exception {
                            MediaFiles.showDeletedMessageNotification(getApplicationContext(),
                                    chatTitle + " " + getResources().getString(StringResources.has_deleted_msg),
                                    getResources().getString(StringResources.tap_to_view_msg),
                                    chatTitle);
                        }

                        @Override
                        public void onSuccess(String json) {
                            System.out.println("ChatService.onNotificationPosted  555 " + json);
                            Gson gson = new Gson();
                            List<ChatMessage> messages = MediaFiles.parseChatMessages(json, gson);
                            // Only the last stored message is marked deleted, and the rewritten list
                            // is saved back under the same contact name.
                            messages.get(messages.size() - 1).setDeleted(true);
                            MessageRepository.getInstance(getApplicationContext()).updateMessages(gson.toJson(messages), chatTitle);


                            // The deleted flag is already saved at this point, so turning alerts
                            // off only suppresses the notification and not the marking.
                            if (prefs.isDeleteAlertEnabled()) {
                                System.out.println("ChatService.onNotificationPosted  22 ");
                                unreadCount = 0;
                                // Posting the alert runs on the io scheduler, and completion is
                                // observed on the main thread.
                                Completable.fromAction(() -> notifyMessageDeleted())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> finishAlert());

                            }
                        }

                        private static void finishAlert() throws Exception {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    // Encodes the bitmap as PNG, where the quality argument of 100 has no effect because PNG is
    // lossless. If compression throws, the bundled user_icon drawable is encoded the same way
    // instead, so the stored picture is never left empty on that path.
    private byte[] toPngBytes(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            Bitmap fallbackBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.user_icon)).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            fallbackBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        }
    }

    // Reads the secure setting that lists enabled listener components. A null value, which occurs
    // when none is enabled, gives false; otherwise the result is a substring match on this
    // package's name.
    public static boolean isNotificationAccessEnabled(Context context) {
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        String packageName = context.getPackageName();
        return enabledListeners != null && enabledListeners.contains(packageName);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new AppPreferences(getApplicationContext());



        System.out.println("ChatService.onCreatemnbv 00");
        // Sends an intent with a custom action each time the service is created; receivers of it
        // are outside this class.
        sendBroadcast(new Intent("com.quantum.settings.notification.action"));

    }

    @Override
    public void onListenerConnected() {
        System.out.println("ChatService.onListenerConnected");
        super.onListenerConnected();
    }

    @Override
    public void onListenerDisconnected() {
        System.out.println("ChatService.onListenerDisconnected");
        super.onListenerDisconnected();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // The framework's base handler is called first, and any exception it throws is swallowed
        // so the processing below still runs.
        try {
            super.onNotificationPosted(sbn);
        } catch (Exception e) {
            new StringBuilder().append("Hello onNotificationPosted opssss 002 ").append(e.getMessage());
        }

        try {
            // Returning here stops the post before any extras are read or stored.
            if (prefs != null && !prefs.isChatSaveEnabled()) return;

            // Summary notifications of a bundle are skipped, so only the individual chat
            // notifications are read.
            if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) return;

            if (sbn.getPackageName().equals("com.whatsapp") ) {
                System.out.println("ChatService.onNotificationPosted  111 ");
            } else {
                return;
            }

            // Notification.extras and the "android.*" keys read below are used only from API 19
            // upward; on older devices nothing is stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                System.out.println("ChatService.onNotificationPosted  112 ");
                Bundle extras = sbn.getNotification().extras;
                extras.getCharSequenceArray("android.textLines");
                Arrays.toString(extras.getCharSequenceArray("android.textLines"));
                // The title serves as the chat key for both storage and deletion marking, so two
                // chats with the same title share one thread.
                contactName = extras.getString("android.title");
                messageText = extras.getCharSequence("android.text") != null ? extras.getCharSequence("android.text").toString() : "";
                try {
                    // The large icon may be stored as a Bitmap or, on newer platforms, as an Icon.
                    // A failed cast falls through to loading the Icon. If that also fails, for
                    // example when the drawable is not a BitmapDrawable, the bundled user_icon is
                    // used.
                    avatar = (Bitmap) extras.get("android.largeIcon");
                } catch (Exception e) {
                    try {
                        avatar = ((BitmapDrawable) (((Icon) extras.get("android.largeIcon")).loadDrawable(this))).getBitmap();
                    } catch (Exception e1) {
                        avatar = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon);
                    }
                }
                // messageText cannot be null here because a missing text becomes "", so only a
                // missing title ends processing.
                if (contactName == null || messageText == null) return;
                System.out.println("ChatService.onNotificationPosted  323232 " + notified);

                System.out.println("ChatService.onNotificationPosted  113 " + contactName + " " + messageText + " " + unreadCount);
                System.out.println("printing me first message [" + contactName + "] & [" + messageText + "]");
                // Drops notifications whose title or text is one of WhatsApp's own status
                // messages, such as backup progress, web sessions or connection checks, so they
                // are never saved as chat messages.
                if (contactName.equals("WhatsApp") || contactName.equals("WhatsApp Web") || contactName.equals("Finished backup")
                        || contactName.equals("Backup in progress") || contactName.equals("Backup paused") || messageText.equals("Checking for new messages")
                        || messageText.equals("WhatsApp Web is currently active") || messageText.equals("Tap for more info")
                        || messageText.equals("Waiting for Wi-Fi") || messageText.equals("You")) return;
                // Runs before the thread lookup, so the message marked deleted is the last one
                // saved before the deletion notice. The notice itself is not stored as a message.
                final String chatTitle = contactName;
                final String chatText = messageText;
                final Bitmap chatIcon = avatar;
                showDeletedMessageAlert(chatTitle);
                // A deletion notice is handled only by the marking above and ends here.
                if (chatText.equals("This message was deleted")) return;
                // The contact's thread is looked up on the single scheduler. A found thread gets
                // the text appended, a lookup error creates a new thread, and an empty completion
                // saves nothing.
                MessageRepository.getInstance(getApplicationContext()).getChatThread(chatTitle)
                        .subscribeOn(Schedulers.single())
                        .subscribe(new MaybeObserver<ChatThread>() {

                            // Builds a thread holding one non-deleted message, with the same text
                            // and current time as its summary. The icon is stored as PNG when
                            // present.
                            private void saveNewThread(MaybeEmitter<Void> emitter) throws Exception {
                                ArrayList<ChatMessage> chatMessages = new ArrayList<>();
                                ChatMessage message = new ChatMessage();
                                message.setMessage(chatText);
                                message.setTime(System.currentTimeMillis());
                                message.setDeleted(false);
                                chatMessages.add(message);
                                ChatThread newThread = new ChatThread();
                                newThread.setTitle(chatTitle);
                                newThread.setMessages(chatMessages);
                                newThread.setText(chatText);
                                newThread.setTime(System.currentTimeMillis());
                                if (chatIcon != null) {
                                    newThread.setPicture(toPngBytes(chatIcon));
                                }
                                MessageRepository.getInstance(getApplicationContext()).saveChatThread(newThread);
                                emitter.onComplete();
                            }

                            @Override
                            public void onSuccess(ChatThread thread) {
                                // The thread's last saved text acts as a duplicate guard. For
                                // example, a re-posted notification still showing "hi" after "hi"
                                // was stored adds nothing, and neither does a genuinely repeated
                                // "hi".
                                if (thread.getText().equals(chatText)) {
                                    return;
                                }
                                // The existing messages are copied into a fresh list with the new
                                // message at the end, and the thread is saved again under the same
                                // title with updated text, time and picture.
                                ArrayList<ChatMessage> chatMessages = new ArrayList<>();
                                for (ChatMessage eachMsg : thread.getMessages()) {
                                    chatMessages.add(eachMsg);
                                }
                                ChatMessage messageNew = new ChatMessage();
                                messageNew.setMessage(chatText);
                                messageNew.setDeleted(false);
                                messageNew.setTime(System.currentTimeMillis());
                                chatMessages.add(messageNew);

                                ChatThread newThread = new ChatThread();
                                newThread.setTitle(chatTitle);
                                newThread.setMessages(chatMessages);
                                newThread.setText(chatText);
                                newThread.setTime(System.currentTimeMillis());
                                if (chatIcon != null) {
                                    newThread.setPicture(toPngBytes(chatIcon));
                                }
                                MessageRepository.getInstance(getApplicationContext()).saveChatThread(newThread);
                            }

                            @Override
                            public void onError(Throwable error) {
                                // A failed lookup is taken to mean there is no thread yet.
                                // Maybe.create runs saveNewThread synchronously on the current
                                // thread, and the empty observer drops any error from the save.
                                Maybe.<Void>create(emitter -> saveNewThread(emitter))
                                        .subscribe(new MaybeObserver<Void>() {
                                            @Override
                                            public void onSuccess(Void item) {
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }
                                        });

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } catch (Exception e) {
            new StringBuilder().append("Hello onNotificationPosted opssss 003 ").append(e.getMessage());
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        System.out.println("ChatService.onNotificationRemoved" + sbn + " " + notified);
        // Any removal, from any app, sets the flag.
        notified = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn,
                                     RankingMap rankingMap) {
        // The framework delivers posts through this overload, and its base implementation forwards
        // to the single-argument handler above. That is why all processing finishes before the
        // ranking is logged.
        super.onNotificationPosted(sbn, rankingMap);
        // Reads element 0 of the ordered keys, so this log line assumes at least one active
        // notification.
        System.out.println("ChatService.onNotificationPosted 444444 --> " + rankingMap.getOrderedKeys().length + " " + rankingMap.getOrderedKeys()[0]);

    }
}
