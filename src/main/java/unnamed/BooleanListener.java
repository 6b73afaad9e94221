/*
 * Callback interface that receives one boolean whenever a watched state changes.
 */
package unnamed;

public interface BooleanListener {

    public abstract void onStateChanged(boolean flag);
}
