package app.presenter;

import app.model.ChatMessage;

import java.io.File;
import java.util.List;

/**
 * View callbacks for the loaded messages and for a saved screenshot file.
 */
public interface ConversationView {
    void showMessages(List<ChatMessage> messages);
    void onScreenshotSaved(File imageFile);
}
