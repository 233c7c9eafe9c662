package fonts;

import android.graphics.Typeface;

/** Font requests; their callback gets the retrieved typeface. */
public final class FontRequests {
    private FontRequests() {
    }

    public interface Callback {
        void onFontRetrieved(Typeface typeface);
    }
}
