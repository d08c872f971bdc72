/*
 * Chat-list presenter: load the rooms, or clear the repository and subscriptions.
 */
package app.presenter;

public interface ChatRoomsPresenter extends BasePresenter {
    void loadChatRooms();
    void clear();
}
