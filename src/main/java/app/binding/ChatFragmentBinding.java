/*
 * Wraps the fragment_chat layout and exposes its recycler view, empty-state container and
 * swipe-refresh layout as final fields. inflate and inflateAndAttach inflate the layout and hand
 * its root to bind. bind looks up each id in order and throws if any is absent, so a returned
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.batterysaver.R;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ChatFragmentBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final LinearLayout parentEmpty;

    public final SwipeRefreshLayout refreshLayout;

    private ChatFragmentBinding(RelativeLayout rootView, RecyclerView mRecyclerView, LinearLayout parentEmpty,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = mRecyclerView;
        this.parentEmpty = parentEmpty;
        this.refreshLayout = refreshLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ChatFragmentBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set. If mRecyclerView and refreshLayout are both absent, the message names
        // mRecyclerView, because it is checked first.
        missingId:
        {
            id = ResourceIds.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            id = ResourceIds.parentEmpty;
            LinearLayout parentEmpty = ViewBindings.findChildViewById(rootView, id);
            if (parentEmpty == null) {
                break missingId;
            }
            id = ResourceIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // The root must be a RelativeLayout; any other ViewGroup root throws
            // ClassCastException here even when all three children were found.
            return new ChatFragmentBinding((RelativeLayout) rootView, mRecyclerView, parentEmpty, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChatFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflateAndAttach(inflater, null, false);
    }

    public static ChatFragmentBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
