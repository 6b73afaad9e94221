package unnamed;

/**
 * One run over the active items of an ItemManager: each active item hands its results to the
 * run, which is started once every item has it as handler, and which a reset cancels.
 */
public interface ItemRun extends QueryLogListener {

    void start();

    void cancel();
}
