/*
 * Receives the adapter position of a tapped row from RecyclerItemTouchListener.
 */
package com.telvetix.samsungaserieswallpaper;

public interface ItemClickCallback {
    void onItemClick(int position);
}
