/*
 * Shows a list of plans and tracks which one is chosen. onBindViewHolder fills each row from the
 * plans list and marks the row whose position equals selectedPosition. A row click goes through
 * onRowClicked, which moves the selection, redraws every row and only then calls the listener, so
 * getSelectedPosition already holds the new row inside that callback. The list is kept by
 * reference, so the caller's later changes to it appear at the next redraw.
 */
package adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

import java.util.ArrayList;

import listener.ItemClickListener;
import model.SubscriptionItem;

/**
 * The plans list: one row per plan with its title and price, the selected row marked. A click
 * selects the row first, then tells the listener.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {
    private final Context context;
    private final ArrayList<SubscriptionItem> plans;
    private final ItemClickListener listener;
    /**
     * Starts at 0, so the first plan counts as chosen before any click; with an empty list it
     * points at no row.
     */
    private int selectedPosition = 0;

    public PlanAdapter(Context context, ArrayList<SubscriptionItem> plans, ItemClickListener listener) {
        this.context = context;
        this.plans = plans;
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(context).inflate(R.layout.plan_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        SubscriptionItem item = plans.get(position);
        holder.title.setText(item.title);
        // The price text is parsed as HTML, so markup in it is rendered instead of shown as tags.
        holder.price.setText(Html.fromHtml(item.price));
        holder.itemView.setSelected(position == selectedPosition);
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> onRowClicked(v, holder.getAdapterPosition()));
    }

    private void onRowClicked(View view, int position) {
        selectedPosition = position;
        // Both the old and the new selected rows change their state, so every row is redrawn; the
        // previous row would otherwise stay marked.
        notifyDataSetChanged();
        listener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        PlanHolder(View view) {
            super(view);
            title = view.findViewById(R.id.plan_title);
            price = view.findViewById(R.id.plan_price);
        }
    }
}
