package chat;

/** Stand-in for the live-chat SDK's chat window configuration (SDK not served by any registry): the visitor name only. */
public final class ChatVisitorConfig {
    public final String visitorName;

    public ChatVisitorConfig(String visitorName) {
        this.visitorName = visitorName;
    }
}
