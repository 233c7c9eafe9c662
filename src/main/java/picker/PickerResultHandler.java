/*
 * Turns a picker result intent into uri results, taking each non-null clip-data uri or else the
 * lone data uri, and forwards the outcome to the held delegate through sendUri or sendError.
 */
package picker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import imagepicker.ImagePickerDelegate;
import java.util.ArrayList;

/** Turns a video picker's result intent into uris and hands them to the pending pick call. */
public class PickerResultHandler {
    public final ImagePickerDelegate delegate;

    public PickerResultHandler(ImagePickerDelegate delegate) {
        this.delegate = delegate;
    }

    public static final class Result {
        public final Uri uri;
        public final String mimeType;

        public Result(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    /** The clip data's uris when present, else the intent's data uri. */
    public ArrayList<Result> parseIntent(Intent data, boolean includeMimeType) {
        ArrayList<Result> results = new ArrayList<>();
        // When includeMimeType is false each result's mimeType is null; otherwise all results
        // share the intent's single type.
        String type = includeMimeType ? data.getType() : null;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) results.add(new Result(uri, type));
            }
        } else if (data.getData() != null) {
            // With neither clip data nor a data uri the list comes back empty.
            results.add(new Result(data.getData(), type));
        }
        return results;
    }

    public void sendUri(Uri uri) {
        // A null uri is passed on as null, not as the text "null".
        delegate.finishWithSuccess(uri == null ? null : uri.toString());
    }

    public void sendError(String code, String message) {
        delegate.finishWithError(code, message);
    }
}
