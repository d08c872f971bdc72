/*
 * Turns raw touches on a RecyclerView into row taps and long presses. A GestureDetector is fed
 * every touch from onInterceptTouchEvent, and its listener maps the touch point to the row view
 * under it and that row's adapter position, then calls the callback. Because interception always
 * returns false, RecyclerView and the rows keep their normal touch handling, and the two
 * onTouchEvent hooks are never reached.
 */
package app.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on a list's rows with the row's position. It only watches the
 * touches, so the rows' own click listeners still run.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, ItemClickCallback callback) {
        // The detector and its listener capture recyclerView and callback, so one instance serves
        // only the list it was built for.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row
                    // whose adapter position is unknown, for example one being removed, so callers
                    // must check for it.
                    callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                // Returning false leaves the tap unconsumed, so the row's own click handling is
                // not cut off.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Only observing: returning true would steal the gesture from RecyclerView and break
        // scrolling and row clicks.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
