/*
 * Re-exposes the view_tree_lifecycle_owner id from ResourceIds under this class.
 */
package app.resourceids;

import app.resources.ResourceIds;

public final class LifecycleResourceIds {
    public static final int view_tree_lifecycle_owner = ResourceIds.view_tree_lifecycle_owner;
}
