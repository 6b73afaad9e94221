/*
 * A probe whose check reports false every time it is asked.
 */
package unnamed;

final class AlwaysFalse implements Probe {
    @Override
    public boolean check() {
        return false;
    }
}
