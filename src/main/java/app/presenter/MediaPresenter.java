/*
 * Media presenter: load one media kind, load everything, or dispose pending loads.
 */
package app.presenter;

public interface MediaPresenter extends BasePresenter {
     void loadMedia(MediaType mediaType);
     void loadAllMedia();
     void clear();
}
