/*
 * Base contract for presenters: attach hands the presenter its Context.
 */
package app.presenter;

import android.content.Context;

public interface BasePresenter {
    void attach(Context context);
}
