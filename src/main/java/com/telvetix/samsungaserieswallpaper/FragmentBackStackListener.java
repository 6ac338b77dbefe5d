/*
 * Returns the bottom navigation to its first item when the back stack shrinks to the depth it had
 * before a fragment switch.
 */
package com.telvetix.samsungaserieswallpaper;

final class FragmentBackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;
    final int tabIndex;

    FragmentBackStackListener(MainActivity mainActivity, int tabIndex) {
        this.activity = mainActivity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onBackStackChanged() {
        // tabIndex is the entry count captured before the commit. For example, leaving home gives
        // 0, so one back press leaves 0 ≤ 0. The listener then pops inclusively to FRAGMENT_OTHER,
        // removes itself so it acts once, and checks item 0.
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() <= this.tabIndex) {
            this.activity.getSupportFragmentManager().popBackStack(this.activity.otherFragmentTag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            this.activity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
            this.activity.bottomNavigation.getMenu().getItem(0).setChecked(true);
        }
    }

}
