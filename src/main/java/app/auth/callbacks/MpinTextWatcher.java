/*
 * Text watcher tied to SetNewMPinActivity's MPIN and confirm-MPIN fields, where kind picks the
 * behaviour and only onTextChanged acts. Kind 0 moves focus to the confirm field once the text
 * reaches four characters. Any other kind, at four characters, logs the action, hides the keyboard
 * and validates both fields. It then either shows an error toast or sends a mobile-taken check
 * through the activity's register view model.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.dp777.live.R;
import com.example.bidmanagement.activity.SetNewMPinActivity;
import com.example.bidmanagement.api.request.UserMobileTakenRequest;

import com.dp777.live.databinding.ActivityMpinBinding;
import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;
import app.intrinsics.PhoneNumberNormalizer;
import crashreport.ToastUtils;

public final class MpinTextWatcher implements TextWatcher {
    public final int kind;
    public final SetNewMPinActivity activity;

    public MpinTextWatcher(SetNewMPinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

	public void afterTextChanged(final Editable editable) {
		switch (kind) {
			case 0:
				KotlinHelpers.assertParamNotNull(editable, "s");
				break;
			default:
				KotlinHelpers.assertParamNotNull(editable, "s");
				break;
		}
	}

	public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
		switch (kind) {
			case 0:
				KotlinHelpers.assertParamNotNull(charSequence, "s");
				break;
			default:
				KotlinHelpers.assertParamNotNull(charSequence, "s");
				break;
		}
	}

	public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
		int kind = this.kind;
		SetNewMPinActivity activity = this.activity;
		switch (kind) {
			case 0:
				KotlinHelpers.assertParamNotNull(charSequence, "text");
				// Exactly four characters triggers the move, so a paste jumping from three to five
				// characters skips it, while deleting and retyping the fourth digit triggers it
				// again.
				if (charSequence.length() == 4) {
					// The confirm field is made focusable in touch mode before requestFocus so
					// that the focus request can take effect while the device is in touch mode.
					ActivityMpinBinding binding = activity.binding;
					if (binding == null) {
						KotlinHelpers.throwUninitialized("binding");
						throw null;
					}
					((AppCompatEditText) binding.edtConfirmMpin).setFocusableInTouchMode(true);
					ActivityMpinBinding binding2 = activity.binding;
					if (binding2 == null) {
						KotlinHelpers.throwUninitialized("binding");
						throw null;
					}
					((AppCompatEditText) binding2.edtConfirmMpin).requestFocus();
				}
				break;
			default:
				KotlinHelpers.assertParamNotNull(charSequence, "text");
				if (charSequence.length() == 4) {
					Dialog dialog = AppUtils.dialog;
					String tag = activity.logTag;
					String label = activity.getResources().getString(R.string.recover);
					KotlinHelpers.assertNotNullLabeled(label, "getString(...)");
					// The click is logged with the activity's tag and the recover string before
					// validation, so it is recorded even when validation fails.
					AppUtils.logButtonClick(tag, label);
					ActivityMpinBinding binding3 = activity.binding;
					if (binding3 == null) {
						KotlinHelpers.throwUninitialized("binding");
						throw null;
					}
					AppCompatEditText appCompatEditText = (AppCompatEditText) binding3.edtMpin;
					KotlinHelpers.assertNotNullLabeled(appCompatEditText, "edtMpin");
					ToastUtils.hideKeyboard(activity, appCompatEditText);
					// Starts as the mismatch message and is overwritten only for an empty field,
					// so it is what remains when both fields are filled but differ.
					String s = "MPIN and Confirm MPIN mismatch!!";
					ActivityMpinBinding binding4 = activity.binding;
					if (binding4 == null) {
						KotlinHelpers.throwUninitialized("binding");
						throw null;
					}
					// Checks run in order: an empty MPIN gives Enter MPIN!!, then an empty confirm
					// field gives Enter Confirm MPIN !!, then a mismatch such as 1234 against 1243
					// gives the default message.
					if (!TextUtils.isEmpty(((AppCompatEditText) binding4.edtMpin).getText())) {
						ActivityMpinBinding binding5 = activity.binding;
						if (binding5 == null) {
							KotlinHelpers.throwUninitialized("binding");
							throw null;
						}
						if (!TextUtils.isEmpty(((AppCompatEditText) binding5.edtConfirmMpin).getText())) {
							ActivityMpinBinding binding6 = activity.binding;
							if (binding6 == null) {
								KotlinHelpers.throwUninitialized("binding");
								throw null;
							}
							String string = String.valueOf(((AppCompatEditText) binding6.edtMpin).getText());
							ActivityMpinBinding binding7 = activity.binding;
							if (binding7 == null) {
								KotlinHelpers.throwUninitialized("binding");
								throw null;
							}
							if (KotlinHelpers.areEqual(string, String.valueOf(((AppCompatEditText) binding7.edtConfirmMpin).getText()))) {
								// Only when both texts are equal is the activity's mobileNumber
								// passed through PhoneNumberNormalizer.encrypt and wrapped in a
								// UserMobileTakenRequest.
								String sanitize = PhoneNumberNormalizer.encrypt(activity.mobileNumber);
								KotlinHelpers.assertNotNull(sanitize);
								final UserMobileTakenRequest userMobileTakenRequest = new UserMobileTakenRequest(sanitize);
								if (AppUtils.isNetworkAvailable(activity)) {
									// The loader is shown before checkMobileTaken is called, and
									// the returns on both the online and offline paths skip the
									// toast below.
									AppUtils.toggleLoader(activity, true);
									activity.getRegisterViewModel().checkMobileTaken(activity, userMobileTakenRequest);
									return;
								} else {
									ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.");
									return;
								}
							}
						} else {
							s = "Enter Confirm MPIN !!";
						}
					} else {
						s = "Enter MPIN!!";
					}
					activity.showToast(s);
				}
				break;
		}
	}
}
