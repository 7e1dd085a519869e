/*
 * Back handler for SupportFragment, enabled from construction, so it replaces the default back
 * action while registered.
 */
package com.example.bidmanagement.fragments;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.livechatinc.inappchat.ChatWindowViewImpl;

import chat.ChatViewRunnable;

/**
 * Back handling of the support screen (ported from the app case of the decompiled back
 * dispatcher): pops the screen and hides the chat window if it is shown.
 */
public final class SupportBackCallback extends OnBackPressedCallback {
    private final SupportFragment fragment;

    public SupportBackCallback(SupportFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).popBackStack();
        ChatWindowViewImpl chatView = fragment.chatView;
        // chatView is null when no chat view exists; post queues ChatViewRunnable on the view's
        // message queue rather than running it inside the back callback.
        if (chatView != null && chatView.isShown()) {
            chatView.post(new ChatViewRunnable(chatView, 0));
        }
    }
}
