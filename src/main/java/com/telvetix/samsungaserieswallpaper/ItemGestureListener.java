/*
 * Gesture callbacks for the detector inside RecyclerItemTouchListener, which uses them to decide
 * when a touch counts as a tap on a row.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemTouchListener touchListener;
    final RecyclerView recyclerView;
    final ItemClickCallback itemClickListener;

    ItemGestureListener(RecyclerItemTouchListener recyclerItemTouchListener, RecyclerView recyclerView, ItemClickCallback itemClickCallback) {
        this.touchListener = recyclerItemTouchListener;
        this.recyclerView = recyclerView;
        this.itemClickListener = itemClickCallback;
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report the finger-up of a single tap as
     * handled. RecyclerItemTouchListener treats that as the signal to call onItemClick.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && this.itemClickListener != null) {
            this.recyclerView.getChildAdapterPosition(child);
        }
    }
}
