package wmt.common.framework;

/**
 * Told by a service manager when its models stop responding (start), when they may be tried again
 * (stop) and when they are given up (reset).
 */
public interface Lifecycle
{
    public void start();

    public void stop();

    public void reset();
}
