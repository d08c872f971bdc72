/*
 * Keeps DefaultItemAnimator's behaviour and only sets the remove duration to 300 ms in the
 * constructor.
 */
package app.animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The junk list's animator: removed rows fade out over the 300 ms that clear-all waits between
 * two removals, so the rows leave one after another.
 */
public class NotificationItemAnimator extends DefaultItemAnimator {

    public NotificationItemAnimator() {
        setRemoveDuration(300);
    }
}
