/*
 * Callback that receives a ComponentState through onResult.
 */
package wmt.common.framework;

public interface ResultListener {
    public abstract void onResult(ComponentState state);
}
