/*
 * Loads one chat thread's messages for a ConversationView and saves a JPEG screenshot of the
 * hosting window. attach only stores the Context. loadConversation then queries MessageRepository
 * on the io scheduler and delivers the thread's messages to the view on the main thread. Only the
 * latest subscription is held in disposable, which clear disposes after clearing the repository.
 * takeScreenshot reads the same stored Context as an Activity and reports the written file through
 * onScreenshotSaved.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.media2.MediaFiles;
import app.model.ChatThread;
import io.reactivex.Observer;
import app.repository.MessageRepository;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ConversationPresenterImpl implements ConversationPresenter {

    private final ConversationView view;

    /**
     * Replaced on every subscribe, so clear disposes only the most recent load.
     */
    private Disposable disposable;

    private Context context;

    public ConversationPresenterImpl(ConversationView view) {
        this.view = view;
    }

    private void fetchMessages(Context context, String chatId) {
        MessageRepository.getInstance(context).getConversation(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatThread>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ChatThread thread) {
                        // Logs the message count and each message's text before handing the list
                        // to the view.
                        int itemCount = thread.getMessages().size();
                        System.out.println("ConversationPresenter.onNext total message count=" + itemCount);
                        for (int i = 0; i < itemCount; i++) {
                            System.out.println("ConversationPresenter.onNext msg " + i + " : " + thread.getMessages().get(i).getText());
                        }
                        view.showMessages(thread.getMessages());
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadConversation(String chatId) {
        // Relies on attach having stored the Context, which is passed on to the repository lookup.
        fetchMessages(context, chatId);
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public void clear() {
        MessageRepository.getInstance(context).clear();
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void takeScreenshot() {
        try {
            // The directory path comes from MediaFiles.screenshotPath and is created, with its
            // parents, if it is missing.
            File screenshotDirectory = new File(MediaFiles.screenshotPath);

            if(!screenshotDirectory.exists()){
                screenshotDirectory.mkdirs();
            }

            // The timestamp is appended with no separator added, so screenshotPath must already
            // end in one. Times are kept to the second, so two captures in the same second share a
            // name and the later write replaces the earlier file.
            String filename = MediaFiles.screenshotPath + DateFormat.format("yyyy-MM-dd_HH:mm:ss", new Date()) + ".jpg";

            // Casts the stored Context to Activity, so attach must have received an Activity. Any
            // other Context throws ClassCastException, which the catch below absorbs.
            View v = ((Activity)context).getWindow().getDecorView().getRootView();
            // The drawing cache is turned on just long enough for createBitmap to take a bitmap
            // from it, then turned off.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File imageFile = new File(filename);

            FileOutputStream outputStream = new FileOutputStream(imageFile);

            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // view receives the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            view.onScreenshotSaved(imageFile);

        } catch (Throwable e) {
            // Any failure, from the cast to the file write, is only printed, and the view gets no
            // callback.
            e.printStackTrace();
        }
    }
}
