/*
 * Conversation presenter: load one chat by id, clear state, or capture the screen.
 */
package app.presenter;

public interface ConversationPresenter extends BasePresenter {
    void loadConversation(String chatId);
    void clear();
    void takeScreenshot();
}
