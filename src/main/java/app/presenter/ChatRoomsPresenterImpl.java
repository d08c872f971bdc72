/*
 * Loads chat threads from MessageRepository for a ChatRoomsView and reverses their order before
 * display. attach stores the Context and starts the first fetch. loadChatRooms refetches with that
 * stored Context, so attach must come first. Each subscription goes into one CompositeDisposable,
 * which clear disposes after clearing the repository.
 */
package app.presenter;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.model.ChatThread;
import io.reactivex.Observer;
import app.repository.MessageRepository;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class ChatRoomsPresenterImpl implements ChatRoomsPresenter {

    private final ChatRoomsView view;

    private Context context;

    /**
     * Holds every fetch's subscription so clear can stop them all in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ChatRoomsPresenterImpl(ChatRoomsView view) {
        this.view = view;
    }

    /**
     * Reverses the list in place and returns the same instance, so [a, b, c] becomes [c, b, a] for
     * the caller too.
     */
    private static List<ChatThread> reverseList( List<ChatThread> chatThreadList )
            throws Exception{
        Collections.reverse(chatThreadList);
        return chatThreadList;
    }

    private void fetchChatRooms() {
        // The repository query runs on the io scheduler. Because observeOn comes before map, both
        // the reversal and onNext run on the main thread.
        MessageRepository.getInstance(context).getChatRooms()
                .subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
                .map( chatRooms -> reverseList(chatRooms) ).subscribe(new Observer<List<ChatThread>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so clear can cancel a fetch that is still running.
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<ChatThread> chatRooms) {
                view.showChatRooms(chatRooms);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void loadChatRooms() {
        // Uses the Context stored by attach.
        fetchChatRooms();
    }

    @Override
    public void attach(Context context) {
        this.context = context;
        // The first load starts as soon as the Context is set.
        fetchChatRooms();
    }

    @Override
    public void clear() {
        // Needs the Context from attach. The repository is cleared before the subscriptions are
        // disposed.
        MessageRepository.getInstance(context).clear();
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }

    }
}
