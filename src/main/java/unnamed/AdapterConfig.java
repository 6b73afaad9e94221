package unnamed;

/**
 * The adapter settings a bundle row takes from its adapter cell when the cell holds a value (see
 * QBRowMapper); the bundle keeps them as they are.
 */
public interface AdapterConfig {
}
