// Stand-in for androidx.databinding's DataBindingUtil. In place of the build's generated binder mapper it knows
// the one data-binding layout there is: the caller-ID SDK stand-in's.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.android.R;
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding;

public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** Inflates the layout and binds its root; null for a layout that has no binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the last added child is bound. For a merge root that adds several children, the
        // library binds all of them.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        if (layoutId == R.layout.cdo_native_ad_layout_2) {
            return (T) CdoNativeAdLayout2Binding.bind(root);
        }
        return null;
    }
}
