/*
 * Exposes a ModuleEntry array, a Class type and a parent ModuleDescriptor.
 */
package app.module;

import entry.ModuleEntry;

public interface ModuleDescriptor {

    ModuleEntry[] getEntries();

    Class<?> getType();

    ModuleDescriptor getParent();
}
