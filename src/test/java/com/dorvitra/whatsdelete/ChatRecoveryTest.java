/*
 * Tests chat recovery end to end: MessageRepository, ChatNotificationListener, and the
 * HomeActivity and ConversationActivity screens. The repository is a singleton shared across
 * tests, so emptyStore deletes every thread before each test. save writes a thread directly,
 * bypassing the listener, with every message stamped at the same time. Screen tests find the chats
 * fragment under the tag "f0", which is how ViewPager2's FragmentStateAdapter tags position 0. The
 * lists load asynchronously, so the tests wait with idleUntil.
 */
package com.dorvitra.whatsdelete;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.batterysaver.R;
import com.dorvitra.whatsdelete.activities.ChatItemDeleteActivity;
import com.dorvitra.whatsdelete.activities.ConversationActivity;
import com.dorvitra.whatsdelete.activities.HomeActivity;
import com.dorvitra.whatsdelete.service.ChatNotificationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.adapter.ChatAdapter;
import app.home.ChatFragment;
import app.media2.AppPreferences;
import app.media2.MediaFiles;
import app.model.ChatMessage;
import app.model.ChatThread;
import app.nordalor.ScreensTestApps;
import app.repository.MessageRepository;
import app.resources.ResourceIds;
import io.reactivex.schedulers.Schedulers;

import static app.nordalor.ScreensTestApps.idleUntil;
import static com.dorvitra.whatsdelete.RecoveryTestSupport.answer;
import static com.dorvitra.whatsdelete.RecoveryTestSupport.longPress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatRecoveryTest {

    /**
     * The same application the screens and the listener use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single instance per application, so rows written by one test remain until emptyStore runs.
     */
    private final MessageRepository repository = MessageRepository.getInstance(app);

    @Before
    public void emptyStore() {
        // blockingFirst takes the first list of rooms emitted; each thread's id is its contact
        // title, which deleteMessage takes.
        for (ChatThread thread : repository.getChatRooms().blockingFirst()) {
            repository.deleteMessage(thread.getId());
        }
    }

    /**
     * At least one text is required, because the last message is read by index.
     */
    private void save(String contact, long time, boolean lastDeleted, String... texts) {
        List<ChatMessage> messages = new ArrayList<>();
        for (String text : texts) {
            ChatMessage message = new ChatMessage();
            message.setMessage(text);
            message.setTime(time);
            messages.add(message);
        }
        // Only the last message can be flagged deleted, the same shape the listener produces.
        messages.get(messages.size() - 1).setDeleted(lastDeleted);
        ChatThread thread = new ChatThread();
        thread.setTitle(contact);
        // The thread's preview text and time are those of its last message.
        thread.setText(texts[texts.length - 1]);
        thread.setTime(time);
        thread.setMessages(messages);
        repository.saveChatThread(thread);
    }

    private static RecyclerView chatList(HomeActivity home) {
        // requireView throws if the fragment has no view yet, so this is called only after setup.
        return home.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(ResourceIds.mRecyclerView);
    }

    @Test
    public void aContactWithNothingStoredEndsInErrorAndASavedOneIsReplacedByName() {
        // A contact with no thread signals NoSuchElementException rather than an empty result.
        repository.getChatThread("Ann").test().assertError(NoSuchElementException.class);
        save("Ann", 1000, false, "hi");
        // Saving the same title again replaces the thread: one thread with 2 messages, not 3.
        save("Ann", 2000, false, "hi", "there");
        List<ChatThread> threads = repository.getChatRooms().blockingFirst();
        assertEquals(1, threads.size());
        assertEquals(2, threads.get(0).getMessages().size());
    }

    /** Posts a messenger notification to the listener as the system hands it over. */
    private static void post(ChatNotificationListener listener, String contact, String text) {
        Notification notification = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "test")
                .setSmallIcon(R.drawable.ticker)
                .setContentTitle(contact)
                .setContentText(text)
                .build();
        // The id is the sum of the two hashCodes, distinct for the pairs used here; repeating a
        // pair would reuse an id and replace the earlier post.
        ScreensTestApps.post(listener, "com.whatsapp", contact.hashCode() + text.hashCode(), notification);
    }

    @Test
    public void backToBackChatsAreStoredUnderTheirOwnContactAndTheDeletionMarksTheRightMessage() throws Exception {
        // Both chat recovery and chat notifications must be on for posts to be captured and the
        // notice to be shown.
        new AppPreferences(app).setChatRecoveryEnabled(true);
        new AppPreferences(app).setChatNotificationEnabled(true);
        ChatNotificationListener listener = Robolectric.buildService(ChatNotificationListener.class).create().get();
        post(listener, "Ann", "hi");
        post(listener, "Bob", "yo");
        // The notice adds no message; instead it marks the contact's only message, "hi", as
        // deleted, while the other contact's thread stays unchanged.
        post(listener, "Ann", "This message was deleted");
        // The passes run one after another on the single scheduler: a task queued now runs last.
        CountDownLatch passesDone = new CountDownLatch(1);
        // The same end-of-queue latch used for the listener's chat passes.
        Schedulers.single().scheduleDirect(passesDone::countDown);
        assertTrue(passesDone.await(10, TimeUnit.SECONDS));

        List<ChatMessage> ann = repository.getChatThread("Ann").blockingGet().getMessages();
        assertEquals(1, ann.size());
        assertEquals("hi", ann.get(0).getText());
        assertTrue(ann.get(0).isDeleted());
        List<ChatMessage> bob = repository.getChatThread("Bob").blockingGet().getMessages();
        assertEquals(1, bob.size());
        assertEquals("yo", bob.get(0).getText());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The deletion notice uses the contact's hashCode as its id.
        idleUntil(() -> shadowOf(notifications).getNotification("Ann".hashCode()) != null);
        assertEquals("Ann " + app.getString(R.string.has_deleted_msg), shadowOf(notifications)
                .getNotification("Ann".hashCode()).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void theChatsTabListsThreadsNewestFirst() throws Exception {
        // Bob's time, 2000, is later than Ann's, 1000, so Bob is listed first.
        save("Ann", 1000, false, "hi");
        save("Bob", 2000, false, "hello");
        RecyclerView list = chatList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Waits until the adapter holds both threads, since they load asynchronously.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        ChatAdapter chats = (ChatAdapter) list.getAdapter();
        assertEquals("Bob", chats.getChat(0).getId());
        assertEquals("Ann", chats.getChat(1).getId());
    }

    @Test
    public void chatsDeletedFromTheStoreLeaveTheTabOnItsNextLoad() throws Exception {
        save("Ann", 1000, false, "hi");
        save("Bob", 2000, false, "hello");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = chatList(home.get());
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        repository.deleteMessage("Ann");
        repository.deleteMessage("Bob");
        // The deletions happen behind the fragment; setting the static refreshPending flag makes
        // it reload when the screen resumes.
        ChatFragment.refreshPending = true;

        // Pausing and then resuming triggers that reload.
        home.pause().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // With no threads left, the parentEmpty view is shown.
        assertEquals(View.VISIBLE, home.get().getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(ResourceIds.parentEmpty).getVisibility());
    }

    @Test
    public void endingTheSelectionLetsTheTabsSwipeAgain() throws Exception {
        save("Ann", 1000, false, "hi");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = chatList(home);
        // getChildCount counts rows already laid out, so the wait also covers layout.
        idleUntil(() -> list.getChildCount() == 1);
        // A long press starts selection mode, which turns off swiping on the ViewPager2.
        longPress(list, 0);
        ViewPager2 pager = home.findViewById(ResourceIds.viewpager);
        assertFalse(pager.isUserInputEnabled());

        ((ChatFragment) home.getSupportFragmentManager().findFragmentByTag("f0")).clearSelection();
        assertTrue(pager.isUserInputEnabled());
    }

    @Test
    public void deletingAChatThroughItsConfirmScreenRemovesItFromTheStore() throws Exception {
        save("Ann", 1000, false, "hi");
        save("Bob", 2000, false, "hello");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = chatList(home);
        idleUntil(() -> list.getChildCount() == 2);
        // Position 0 is Bob, the newest thread, so Bob becomes the selected chat.
        longPress(list, 0);
        ChatFragment chats = (ChatFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        // A null action mode plus a RoboMenuItem carrying the delete id act like tapping Delete in
        // the selection bar.
        chats.onActionItemClicked(null, new RoboMenuItem(ResourceIds.menu_delete));

        // answer receives the home screen, the confirm screen class and its yes button id, to
        // confirm the delete.
        answer(home, ChatItemDeleteActivity.class, ResourceIds.chat_item_yes_delete);

        // Only the selected thread is removed; the other one remains.
        repository.getChatThread("Bob").test().assertError(NoSuchElementException.class);
        repository.getChatThread("Ann").test().assertValueCount(1);
    }

    @Test
    public void theConversationShowsAThreadsMessagesWithTheDeletedOneMarked() throws Exception {
        // Passing true flags the last message, "bring the keys", as deleted.
        save("Ann", 1000, true, "see you at five", "bring the keys");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The start is only recorded, not performed, so the conversation is built by hand from the
        // recorded intent.
        ConversationActivity.start(caller, "Ann");
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(ResourceIds.mRecyclerView);
        // Waits until both message rows have been laid out.
        idleUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View last = list.getChildAt(1);
        assertEquals("see you at five", ((TextView) first.findViewById(R.id.message_text)).getText().toString());
        assertEquals("bring the keys", ((TextView) last.findViewById(R.id.message_text)).getText().toString());
        // The deleted message's time label is expected to mention "deleted".
        assertTrue(((TextView) last.findViewById(R.id.message_time)).getText().toString().contains("deleted"));
    }

    @Test
    public void aNotificationTapForAContactOpensItsConversation() {
        // The last argument names the contact whose conversation a tap should open.
        MediaFiles.showDeletedMessageNotification(app, "Ann has deleted a message", "Tap to view the message", "Ann");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // getSavedIntent reveals the intent inside the notification's PendingIntent, which is then
        // fed to HomeActivity.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        // HomeActivity passes the tap on by starting the conversation.
        Intent opened = shadowOf(home).getNextStartedActivity();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, opened).setup().get();
        // The conversation screen's title is the contact's name.
        assertEquals("Ann", conversation.getSupportActionBar().getTitle().toString());
    }
}
