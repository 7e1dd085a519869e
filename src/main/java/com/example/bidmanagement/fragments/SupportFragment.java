/*
 * Shows an embedded chat window. onViewCreated builds a visitor name from the app name and the
 * decrypted stored mobile number. On the first run it inflates a ChatWindowViewImpl into the
 * activity's content view, not into this fragment's layout, then registers this fragment as its
 * events listener and starts it. Permission results and file-chooser results are passed on to
 * values held on chatView, and chat errors are shown as toasts. onDestroy wipes WebView storage
 * and cookies, reloads the chat view and detaches it. chatView is the state all the overrides
 * share; each one after onViewCreated asserts that it is non-null.
 */
package com.example.bidmanagement.fragments;

import app.bid.callbacks.ActivityUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebStorage;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.activity.OnBackPressedCallback;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.HomeViewModel;
import com.dp777.live.databinding.FragmentSupportBinding;
import com.livechatinc.inappchat.ChatWindowViewImpl;

import chat.ChatEventsListener;
import chat.ChatView;
import chat.ChatViewRunnable;
import chat.ChatVisitorConfig;

import java.io.File;

import prefs.PreferenceStore;

import app.intrinsics.KotlinHelpers;

public final class SupportFragment extends Fragment implements ChatEventsListener {
    public final String logTag = "SupportFragment";
    /**
     * Set once in onViewCreated and reused when the view is created again for the same fragment
     * instance.
     */
    public ChatWindowViewImpl chatView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");

        // The fragment's own inflater is used instead of the parameter, falling back to
        // onGetLayoutInflater if it is null.
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }

        View view = layoutInflater.inflate(R.layout.fragment_support, container, false);
        ChatWindowViewImpl embedded_chat_window = (ChatWindowViewImpl) PhoneNumberNormalizer.findChildViewById(view, R.id.embedded_chat_window);

        if (embedded_chat_window == null) {
            String resourceName = view.getResources().getResourceName(R.id.embedded_chat_window);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The binding is not kept; only its root is returned.
        LinearLayoutCompat root = new FragmentSupportBinding((LinearLayoutCompat) view, embedded_chat_window).getRoot();
        KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.requireContext();
        // This clears all WebView web storage and all cookies. flush writes the cookie removal to
        // persistent storage.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        KotlinHelpers.assertNotNull(chatView);
        chatView.t = false;
        chatView.k.reload();
        // chatView was added to the activity's content view, which outlives this fragment, so it
        // has to be removed from its parent here. Otherwise it stays attached to the activity
        // after the fragment is gone.
        ViewGroup chatParent = (ViewGroup) chatView.getParent();
        if (chatParent != null) {
            chatParent.removeView(chatView);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KotlinHelpers.assertParamNotNull(permissions, "permissions");
        KotlinHelpers.assertNotNull(chatView);
        // Only request code 89292 is handled, and other codes are ignored.
        if (requestCode == 89292) {
            PermissionRequest permissionRequest = chatView.v;
            if (permissionRequest != null) {
                // After granting, chatView.v is cleared so the same request is not granted a
                // second time.
                permissionRequest.grant(new String[]{"android.webkit.resource.AUDIO_CAPTURE", "android.webkit.resource.VIDEO_CAPTURE"});
                chatView.v = null;
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");

        Dialog loaderDialog = AppUtils.loaderDialog;
        AppUtils.logButtonClick(logTag, "");

        HomeViewModel homeViewModel = (HomeViewModel) new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        String siteName = getResources().getString(R.string.app_name);
        ActivityUtils.init(requireContext());
        String phoneNumber = PreferenceStore.getString("mobileNumber");
        KotlinHelpers.assertNotNull(phoneNumber);
        // The visitor name joins the app name and the decrypted number with " - ". For example, an
        // app name "Demo" and number "12345" give "Demo - 12345".
        String name = siteName + " - " + PhoneNumberNormalizer.decrypt(phoneNumber);
        ChatVisitorConfig visitor = new ChatVisitorConfig(name);

        // Setup runs only when chatView is still null. When the view is created again, the
        // existing window is only made visible and re-posted.
        if (chatView == null) {
            Activity activity = requireActivity();
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            chatView = (ChatWindowViewImpl) LayoutInflater.from(activity).inflate(R.layout.view_chat_window, contentView, false);
            // Both -1 values are MATCH_PARENT, so the chat window fills the activity's content
            // area.
            contentView.addView(this.chatView, -1, -1);
            KotlinHelpers.assertNotNull(chatView);
            ChatVisitorConfig currentConfig = chatView.r;
            if (currentConfig != null) {
                currentConfig.equals(visitor);
            }
            chatView.r = visitor;

            ChatView eventsSource = chatView;
            KotlinHelpers.assertNotNull(eventsSource);
            eventsSource.setEventsListener(this);
            KotlinHelpers.assertNotNull(chatView);
            chatView.e();
        }

        KotlinHelpers.assertNotNull(chatView);
        chatView.setVisibility(0);
        // The runnable is posted, so it runs in a later main-thread message rather than during
        // this call.
        if (chatView.p != null) {
            chatView.post(new ChatViewRunnable(chatView, 1));
        }

        OnBackPressedCallback backCallback = new SupportBackCallback(this);
        // Tied to the view lifecycle owner, so the callback is removed automatically when this
        // fragment's view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);

    }

    @Override
    public boolean handleChatError(int errorType, int errorCode, String errorDescription) {
        KotlinHelpers.assertParamNotNull(errorType, "errorType");
        if (isAdded()) {
            // Returns false only when the fragment is added, errorType is 2, errorCode is -2 and
            // chatView.t is set. Every other path returns true, and the toast appears only while
            // the fragment is added.
            if (errorType == 2 && errorCode == -2) {
                KotlinHelpers.assertNotNull(chatView);
                if (chatView.t) {
                    return false;
                }
            }

            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getActivity(), errorDescription, 0).show();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        KotlinHelpers.assertNotNull(chatView);
        // Only request code 21354 is handled. A resultCode of -1 is Activity.RESULT_OK.
        if (requestCode == 21354) {
            if (resultCode == -1 && data != null) {
                if (chatView.q == null) {
                    try {
                        String filePath = KotlinHelpers.getFilePath(chatView.getContext(), data.getData());
                        Uri.fromFile(new File(filePath));
                    } catch (Exception e) {
                    }

                    throw null;
                }

                // If parsing throws, results stays null and null is delivered.
                Uri[] results = null;

                try {
                    results = new Uri[]{Uri.parse(data.getDataString())};
                } catch (Exception e) {
                }

                chatView.q.onReceiveValue(results);
                chatView.q = null;
            } else if (chatView.q != null) {
                chatView.q.onReceiveValue(null);
                chatView.q = null;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
