package com.telvetix.samsungaserieswallpaper;

/**
 * Resets the tabs once the back stack has been popped down to the size it had before its switch.
 */
final class FragmentBackStackListener implements androidx.fragment.app.r {
    final MainActivity activity;
    final int tabIndex;

    FragmentBackStackListener(MainActivity mainActivity, int tabIndex) {
        this.activity = mainActivity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void a() {
        if (this.activity.f().d() <= this.tabIndex) {
            // Pops every entry with the back-stack tag, then unregisters this listener so it fires
            // only once.
            this.activity.f().b(this.activity.otherFragmentTag);
            this.activity.f().b(this);
            // Item 0 is treated as the home tab.
            this.activity.bottomNavigation.a.getItem(0).setChecked(true);
        }
    }

}
