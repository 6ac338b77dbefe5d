/*
 * Turns taps on RecyclerView rows into ItemClickCallback calls carrying the row's adapter
 * position. It uses a GestureDetector whose ItemGestureListener reports single taps.
 */
package com.telvetix.samsungaserieswallpaper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private ItemClickCallback itemClickListener;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, ItemClickCallback itemClickCallback) {
        this.itemClickListener = itemClickCallback;
        this.gestureDetector = new GestureDetector(context, new ItemGestureListener(this, recyclerView, itemClickCallback));
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The null checks run first, so touches over no row never reach the detector. The detector
        // returns true on a tap's finger-up because onSingleTapUp returns true.
        if (!(child == null || this.itemClickListener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.itemClickListener.onItemClick(recyclerView.getChildAdapterPosition(child));
        }
        // Returning false means the listener never takes over the gesture. Scrolling and child
        // views still receive the events, and onTouchEvent is not used.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
