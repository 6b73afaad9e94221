/*
 * Combines ServiceModel and Lifecycle2 without adding methods of its own.
 */
package wmt.common.framework;

public interface ManagedComponent extends ServiceModel, Lifecycle2 {
}
