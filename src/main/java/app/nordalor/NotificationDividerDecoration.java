/*
 * Draws a divider drawable under each visible row of a RecyclerView, inset on both sides by the
 * list padding plus a fixed gap.
 */
package app.nordalor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

public class NotificationDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerGap;
    private Drawable divider;

    public NotificationDividerDecoration(Context context) {
        dividerGap = context.getResources().getDimensionPixelSize(R.dimen.notification_cleaner_divider_gap);
        // The gap and drawable are read once here; changing either resource changes every list
        // using this decoration.
        divider = context.getResources().getDrawable(R.drawable.junknotificaion_line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left;
        int top;
        int right;
        int bottom;
        // Example: a list 1080 px wide with no padding and a 16 px gap draws each divider from x =
        // 16 to x = 1064.
        left = parent.getPaddingLeft() + dividerGap;
        right = parent.getWidth() - (parent.getPaddingRight() + dividerGap);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts just below its row plus the row's bottom margin and is as tall
            // as the drawable's intrinsic height.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
