package chat;

/** Stand-in for the live-chat SDK's chat window events listener (SDK not served by any registry). */
public interface ChatEventsListener {
    boolean handleChatError(int errorType, int errorCode, String errorDescription);
}
