/*
 * A probe whose check reports true every time it is asked.
 */
package unnamed;

final class AlwaysTrue implements Probe {
    @Override
    public boolean check() {
        return true;
    }
}
