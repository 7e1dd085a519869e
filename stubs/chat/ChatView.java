package chat;

/** Stand-in for the live-chat SDK's chat window view interface (SDK not served by any registry). */
public interface ChatView {
    void setEventsListener(ChatEventsListener listener);
}
