/*
 * Probe that inverts another probe, re-evaluating the wrapped probe on every check.
 */
package unnamed;

final class NotCondition implements Probe {
    private Probe child;

    NotCondition(Probe condition) {
        this.child = condition;
    }

    public final boolean check() {
        return !this.child.check();
    }
}
