package unnamed;

/**
 * Applicability used when none is given: every tree applies.
 */
final class DefaultApplicability implements ObjectFilter {

    DefaultApplicability() {
    }

    public final boolean applies(Object tree) {
        return true;
    }
}
