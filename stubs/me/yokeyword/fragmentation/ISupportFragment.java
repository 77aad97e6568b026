// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): the marker type of the fragments
// that SupportActivity.loadMultipleRootFragment/showHideFragment manage.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
