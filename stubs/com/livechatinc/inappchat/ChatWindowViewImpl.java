package com.livechatinc.inappchat;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import chat.ChatEventsListener;
import chat.ChatView;
import chat.ChatVisitorConfig;

/**
 * Stand-in for the live-chat SDK's chat window view (the SDK is not served by any registry).
 * A plain FrameLayout holding a WebView that can be shown and hidden; it loads no chat.
 * Only the members the app calls are here, under the names the app uses:
 * t = chat loaded, k = the WebView, v = pending audio/video permission request,
 * q = pending file-chooser callback, r = visitor configuration, p = pending-show state, e() = initialise.
 */
public class ChatWindowViewImpl extends FrameLayout implements ChatView {
    public boolean t;
    public WebView k;
    public PermissionRequest v;
    public ValueCallback<Uri[]> q;
    public ChatVisitorConfig r;
    public Object p;
    private ChatEventsListener listener;

    public ChatWindowViewImpl(Context context) {
        this(context, null);
    }

    public ChatWindowViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        k = new WebView(context);
        addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setEventsListener(ChatEventsListener listener) {
        this.listener = listener;
    }

    /** Initialises the window: the stand-in only marks it ready to be shown. */
    public void e() {
        p = r;
    }
}
