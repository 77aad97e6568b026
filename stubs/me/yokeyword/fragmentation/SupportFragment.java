// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): an androidx Fragment that
// SupportActivity can load and switch, with Fragmentation's hideSoftInput().
package me.yokeyword.fragmentation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    /** Hides the keyboard of the focused view of this fragment's activity. */
    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity != null) {
            SupportHelper.hideSoftInput(activity.getWindow().getDecorView().findFocus());
        }
    }
}
