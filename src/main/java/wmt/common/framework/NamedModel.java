/*
 * Change-notifying model that reports its name and whether it is valid.
 */
package wmt.common.framework;

public interface NamedModel extends ModelChangeNotifier
{
    boolean isModelValid();

    String getName();
}
