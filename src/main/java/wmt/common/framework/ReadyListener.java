/*
 * Receiver that tells whether it is ready and accepts a location descriptor.
 */
package wmt.common.framework;

public interface ReadyListener {
    boolean isReady();

    void handle(LocationDescriptor descriptor);
}
