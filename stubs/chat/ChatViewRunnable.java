package chat;

import android.view.View;

import com.livechatinc.inappchat.ChatWindowViewImpl;

/**
 * Stand-in for the live-chat SDK's show/hide task (SDK not served by any registry):
 * kind 1 shows the chat window, any other kind hides it.
 */
public final class ChatViewRunnable implements Runnable {
    private final ChatWindowViewImpl view;
    private final int kind;

    public ChatViewRunnable(ChatWindowViewImpl view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
    }
}
