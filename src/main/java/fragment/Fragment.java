package fragment;

import android.view.View;

/** A fragment, as its effects reach it: through its view. */
public class Fragment {
    public View mView;
}
