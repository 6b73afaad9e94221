package unnamed;

/**
 * A model that serves its managed settings as one change batch, which a request handler reads and
 * writes as a whole.
 */
public interface BatchProvider {

    ChangeBatch startServing();
}
