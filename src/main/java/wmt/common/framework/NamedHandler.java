/*
 * Supplies a name together with the ServiceManager that handles reports for it.
 */
package wmt.common.framework;

public interface NamedHandler {
    String getName();

    ServiceManager getHandler();
}
