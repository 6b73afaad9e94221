package portal.publishers;

/**
 * A task that is run when the sources it depends on change.
 */
public interface DependentTask extends Runnable {
    public Dependency[] getDependencies();
}
