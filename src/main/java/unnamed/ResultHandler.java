package unnamed;

/**
 * Hears the outcome of a request (RevertingListener takes it in handleResult, RequestHandler in
 * handle). No caller hands an outcome through this type, so it names no method.
 */
public interface ResultHandler {
}
