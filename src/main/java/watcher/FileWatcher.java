/*
 * One FileObserver watches the root, plus one per subfolder, found recursively at start and added
 * whenever a folder is created. Every observer routes its events through handle, which turns the
 * relative path into a File under the folder that observer watches.
 */
package watcher;

import android.os.FileObserver;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches a folder and every folder below it, including folders made later, and hands each event
 * on with the file it concerns.
 */
public class FileWatcher extends FileObserver {

    public interface Listener {
        void onEvent(int event, File file);
    }

    private final File root;
    private final int mask;
    private final Listener listener;
    /**
     * Held here so that they keep watching: an observer stops once it is garbage collected.
     */
    private final List<FileObserver> subfolderObservers = new CopyOnWriteArrayList<>();

    public FileWatcher(String path, int mask, Listener listener) {
        super(path, mask);
        this.root = new File(path);
        this.mask = mask;
        this.listener = listener;
    }

    @Override
    public void startWatching() {
        super.startWatching();
        // The root observer starts before the walk, so events in the root during the walk still
        // arrive.
        watchSubfolders(root);
    }

    @Override
    public void stopWatching() {
        super.stopWatching();
        for (FileObserver observer : subfolderObservers) {
            observer.stopWatching();
        }
        subfolderObservers.clear();
    }

    @Override
    public void onEvent(int event, String path) {
        handle(event, root, path);
    }

    private void watchSubfolders(File folder) {
        // listFiles gives null when the folder can't be read or is gone, so that folder is
        // skipped.
        File[] subfolders = folder.listFiles(File::isDirectory);
        if (subfolders != null) {
            for (File subfolder : subfolders) {
                watch(subfolder);
            }
        }
    }

    private void watch(File folder) {
        FileObserver observer = new FileObserver(folder.getPath(), mask) {
            @Override
            public void onEvent(int event, String path) {
                // Resolves paths against this observer's own folder: "b" reported in root/a
                // becomes root/a/b.
                handle(event, folder, path);
            }
        };
        subfolderObservers.add(observer);
        observer.startWatching();
        watchSubfolders(folder);
    }

    private void handle(int event, File folder, String path) {
        // Events without a path name no file and are dropped.
        if (path == null) return;
        File file = new File(folder, path);
        if ((event & CREATE) != 0 && file.isDirectory()) {
            watch(file);
        }
        listener.onEvent(event, file);
    }
}
