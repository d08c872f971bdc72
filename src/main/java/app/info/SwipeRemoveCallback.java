/*
 * Handles swipe-to-remove for RecyclerView rows through ItemTouchHelper. Rows slide left or right
 * but cannot be dragged, and while a row slides, the uncovered strip is filled with a colored
 * background and a delete icon. The class is abstract and leaves onSwiped to subclasses, which
 * decide what removing a row means. The icon's size is read once in the constructor and reused for
 * every frame.
 */
package app.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

public abstract class SwipeRemoveCallback extends ItemTouchHelper.Callback {

    private final ColorDrawable background = new ColorDrawable();
    private final int backgroundColor = Color.parseColor("#FF7575");
    private final Paint clearPaint = new Paint();
    private final Drawable deleteIcon;
    private final int iconWidth;
    private final int iconHeight;

    public SwipeRemoveCallback(Context context) {
        super();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_swipe_remove);
        // The cached intrinsic size is used to place the icon in onChildDraw.
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();
    }

    /**
     * No drag directions are given, so rows cannot be reordered, while swiping is allowed both
     * ways.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // View type 2 items cannot be swiped
        if (viewHolder.getItemViewType() != 2)
            return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        else
            return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The base call positions the row by dX; it is called again at the end, after the
        // background and icon are drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // A positive dX means the row moves right, so the strip runs from the left edge to left +
        // dX. Otherwise it runs from right + dX to the right edge, which is zero wide when dX is
        // 0.
        if (dX > 0) {
            background.setColor(backgroundColor);
            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX), itemView.getBottom());
            background.draw(c);
            // The icon's gap from the row edge equals its vertical gap: a 120px row with a 48px
            // icon puts it at top + 36 and left + 36.
            int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
            int deleteIconMargin = (itemHeight - iconHeight) / 2;
            int deleteIconLeft = itemView.getLeft() + deleteIconMargin;
            int deleteIconRight = itemView.getLeft() + deleteIconMargin + iconWidth;
            int deleteIconBottom = deleteIconTop + iconHeight;
            deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            deleteIcon.draw(c);
        } else {
            background.setColor(backgroundColor);
            background.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(c);
            int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
            int deleteIconMargin = (itemHeight - iconHeight) / 2;
            // Mirrors the left-swipe case, placing the icon the same margin in from the right
            // edge.
            int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
            int deleteIconRight = itemView.getRight() - deleteIconMargin;
            int deleteIconBottom = deleteIconTop + iconHeight;
            deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            deleteIcon.draw(c);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A row counts as swiped only after it has moved 70% of its width.
        return 0.7f;
    }

}
