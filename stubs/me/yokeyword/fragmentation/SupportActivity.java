// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): an AppCompatActivity that loads
// several root fragments into one container and shows one at a time, with Fragmentation's back hook.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity {

    private final List<Fragment> rootFragments = new ArrayList<>();

    /**
     * Adds every fragment to containerId and hides all but fragments[showPosition]. Fragments a
     * recreated activity restored into the container are removed first, so only these remain.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment old : fm.getFragments()) {
            if (old.getId() == containerId) {
                tx.remove(old);
            }
        }
        rootFragments.clear();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            rootFragments.add(f);
            tx.add(containerId, f, f.getClass().getName() + i);
            if (i != showPosition) {
                tx.hide(f);
            }
        }
        tx.commitAllowingStateLoss();
    }

    /** Shows fragment and hides the other root fragments (they get onHiddenChanged). */
    public void showHideFragment(ISupportFragment fragment) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (Fragment f : rootFragments) {
            if (f == fragment) {
                tx.show(f);
            } else {
                tx.hide(f);
            }
        }
        tx.commitAllowingStateLoss();
    }

    /** Back key: pops the fragment back stack if it has entries, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
