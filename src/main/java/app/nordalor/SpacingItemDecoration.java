/*
 * Sets each row's top and bottom offsets from one dimension resource.
 */
package app.nordalor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

/**
 * Leaves a vertical gap between the cards of a list: below every row, and above the first.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context) {
        // Read once in pixels, so a change of configuration needs a new decoration.
        spacing = context.getResources().getDimensionPixelSize(R.dimen.junk_card_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with spacing 16 px: the first row gets 16 above and 16 below, every later row
        // only 16 below, so each gap between cards is 16 px, not 32.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
