package threading;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory that creates threads with a specific name and daemon status.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    /**
     * @param name The name to assign to created threads.
     * @param daemon Whether threads should be daemon threads.
     */
    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Every thread gets the same name; daemon threads do not keep the JVM alive.
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
