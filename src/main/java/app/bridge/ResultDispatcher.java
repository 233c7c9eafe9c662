/*
 * Wraps one of two activity-result deliveries as a Runnable. Kind 0 reports a failed intent-sender
 * launch to the result registry as a cancelled result. Any other kind turns a video picker result
 * into a URI, a null or an error, which it sends to the picker handler.
 */
package app.bridge;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.content.IntentSender;

import java.util.ArrayList;

import checks.NullChecks;
import picker.PickerResultHandler;
import results.ResultRegistry;

/** Delivers an intent-sender failure or a picked video result to its receiver. */
public final class ResultDispatcher implements Runnable {

    public final int kind;

    public final Object host;

    public final int resultCode;

    public final Object data;

    /**
     * The first parameter becomes resultCode. Kind 0 uses it as the request code, and other kinds
     * use it as the activity result code checked against RESULT_OK.
     */
    public ResultDispatcher(
        int first,
        int kind,
        Object host,
        Object data) {
        this.kind = kind;
        this.host = host;
        this.resultCode = first;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ResultRegistry callback = ((HostActivity.ResultRegistryImpl) host);
                int requestCode = resultCode;
                IntentSender.SendIntentException exception = ((IntentSender.SendIntentException) data);
                NullChecks.requireParameter("this$0", callback);
                NullChecks.requireParameter("$e", exception);
                // The exception rides as an extra on an intent carrying the intent-sender request
                // action. Because the result is dispatched as RESULT_CANCELED, the receiver sees a
                // cancelled launch with its cause attached.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                callback.dispatchResult(requestCode, RESULT_CANCELED, intent);
                return;
            }
            default: {
                PickerResultHandler target = ((PickerResultHandler) host);
                Intent data = ((Intent) this.data);
                // Any code other than RESULT_OK, or a missing intent, reports a null URI.
                if (this.resultCode != RESULT_OK || data == null) {
                    target.sendUri(null);
                    return;
                }
                // Only the first parsed entry is sent, so a result with several files still
                // reports a single URI. A null or empty list is reported as an error rather than
                // as a null URI.
                ArrayList<PickerResultHandler.Result> files = target.parseIntent(data, false);
                if (files != null && files.size() >= 1) {
                    target.sendUri(files.get(0).uri);
                } else {
                    target.sendError("no_valid_video_uri", "Cannot find the selected video.");
                }
                return;
            }
        }
    }
}
