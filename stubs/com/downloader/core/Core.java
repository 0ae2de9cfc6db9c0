// Stand-in for PRDownloader's Core: holds the executor supplier.
package com.downloader.core;

public class Core {
    private static Core instance;

    /**
     * A public field typed Object; PRDownloader's Core keeps its ExecutorSupplier private behind
     * getExecutorSupplier().
     */
    public final Object executorSupplier = new DefaultExecutorSupplier();

    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }
}
