/*
 * Lists media files under MediaFiles.basePath for a MediaView, either all kinds at once or
 * filtered to images, videos, voice notes or documents. Each query runs inside Observable.create
 * on the io scheduler, emits one list and completes, and the list reaches view.showMedia on the
 * main thread. attach stores the Context and starts the all-media load, the only query that uses
 * the Context. Every subscription joins one CompositeDisposable that clear disposes.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.media2.MediaFiles;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import com.dorvitra.whatsdelete.model.MediaData;

import java.util.List;

public class MediaPresenterImpl implements MediaPresenter {

    private final MediaView view;

    private Context context;

    /**
     * Shared by every load so one dispose call in clear stops them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public MediaPresenterImpl(MediaView view) {
        this.view = view;
    }

    /**
     * Runs on an io thread and reads the Context stored by attach. If getAllMedia throws,
     * Observable.create routes the exception to onError. That handler does nothing, so the view
     * receives no list.
     */
    private void queryAllMedia(ObservableEmitter<List<MediaData>> emitter) throws Exception{
        emitter.onNext(MediaFiles.getAllMedia(context, MediaFiles.basePath));
        emitter.onComplete();
    }

    /**
     * Static because it needs only basePath, not the Context. It emits one image list, then
     * completes.
     */
    private static void queryImages(ObservableEmitter<List<MediaData>> emitter) throws Exception{
        emitter.onNext(MediaFiles.getImages(MediaFiles.basePath));
        emitter.onComplete();
    }

    /**
     * Same pattern as queryImages, using the video listing.
     */
    private static void queryVideos(ObservableEmitter<List<MediaData>> emitter) throws Exception{
        emitter.onNext(MediaFiles.getVideos(MediaFiles.basePath));
        emitter.onComplete();
    }

    /**
     * Same pattern, using the voice-note listing.
     */
    private static void queryVoice(ObservableEmitter<List<MediaData>> emitter) throws Exception{
        emitter.onNext(MediaFiles.getVoiceNotes(MediaFiles.basePath));
        emitter.onComplete();
    }

    /**
     * Same pattern, using the document listing.
     */
    private static void queryDocuments(ObservableEmitter<List<MediaData>> emitter) throws Exception{
        emitter.onNext(MediaFiles.getDocuments(MediaFiles.basePath));
        emitter.onComplete();
    }

    @Override
    public void attach(Context context) {
        this.context = context;
        // Loading starts at once on attach, so the view gets the full list without a separate
        // call.
        loadAllMedia();
    }

    @Override
    public void clear() {

        // Disposing stops any pending query result from reaching view.showMedia. The repository is
        // not touched here.
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
    }

    @Override
    public void loadMedia(MediaType mediaType) {
        // Chooses the query by comparing against each MediaType constant. There is one branch per
        // constant, and a null mediaType matches none, so nothing loads.
        if(mediaType == MediaType.TYPE_IMAGE){
            // Every branch builds the same pipeline: the query runs on Schedulers.io, the result
            // switches to the main thread and the list goes to the view. Only the query method
            // differs.
            Observable.<List<MediaData>>create( emitter -> queryImages(emitter) )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe(new Observer<List<MediaData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered before any item arrives, so clear can cancel a load still
                            // in progress.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<MediaData> mediaData) {
                            view.showMedia(mediaData);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if(mediaType == MediaType.TYPE_VIDEO){
            // Video branch: same pipeline, with queryVideos as the source.
            Observable.<List<MediaData>>create( emitter -> queryVideos(emitter) )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe(new Observer<List<MediaData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<MediaData> mediaData) {
                            view.showMedia(mediaData);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if( mediaType == MediaType.TYPE_VOICE ){
            // Voice-note branch: same pipeline, with queryVoice as the source.
            Observable.<List<MediaData>>create( emitter -> queryVoice(emitter) )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe(new Observer<List<MediaData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<MediaData> mediaData) {
                            view.showMedia(mediaData);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }  else if(mediaType == MediaType.TYPE_DOCS){
            // Prints basePath to standard output before the document query starts.
            System.out.println("MediaPresenter.loadMedia "+MediaFiles.basePath);
            Observable.<List<MediaData>>create( emitter -> queryDocuments(emitter) )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe(new Observer<List<MediaData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<MediaData> mediaData) {
                            view.showMedia(mediaData);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * In RxJava 2, subscribe with an Observer returns nothing. The Disposable arrives in
     * onSubscribe instead and is added to disposables.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadAllMedia() {

        // Runs queryAllMedia, the only variant that reads the stored Context, so attach must have
        // run first.
        Observable.<List<MediaData>>create( emitter -> queryAllMedia(emitter) )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<List<MediaData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MediaData> mediaData) {
                        view.showMedia(mediaData);
                    }

                    // A failed query ends the stream here without notifying the view.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
