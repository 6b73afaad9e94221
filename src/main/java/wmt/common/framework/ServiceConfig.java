package wmt.common.framework;

import unnamed.ActionMode;
import unnamed.OptionProvider;

/**
 * A service with a configurable action mode and argument list that can be started directly.
 */
public interface ServiceConfig extends ServiceModel
{

    public abstract ActionMode getConfig();

    /**
     * The outcome of the last commit; null while no commit has ended since the last start.
     */
    public default CommitOutcome getResult() {
        return null;
    }

    public abstract void setConfig(ActionMode mode);

    public abstract boolean isRunning();

    public abstract void setListener(OptionProvider provider);

    public abstract boolean isEnabled();

    public abstract String[] getArgs();

    public abstract void start();
}
