/*
 * Receives the reversed chat-thread list on the main thread.
 */
package app.presenter;

import app.model.ChatThread;

import java.util.List;

public interface ChatRoomsView {
    void showChatRooms(List<ChatThread> chatRooms);
}
