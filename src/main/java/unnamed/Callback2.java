package unnamed;

/**
 * A Handler3 under the name that the debug menu handlers give it.
 */
public interface Callback2 extends Handler3 {
}
