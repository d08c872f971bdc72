package entry;

/** One entry of a module, as listed by app.module.ModuleDescriptor. */
public interface ModuleEntry {
}
