package wmt.common.framework;

/**
 * How the last commit of a service ended: written, refused, or complete with nothing more to send.
 * Instances compare by identity.
 */
public final class CommitOutcome
{
    public static final CommitOutcome SUCCEEDED = new CommitOutcome("Succeeded");
    public static final CommitOutcome FAILED = new CommitOutcome("Failed");
    public static final CommitOutcome COMPLETE = new CommitOutcome("Complete");

    private final String label;

    private CommitOutcome(String label)
    {
        this.label = label;
    }

    public final boolean isSuccessful()
    {
        return this == SUCCEEDED;
    }

    public final boolean isFailed()
    {
        return this == FAILED;
    }

    public final String toString()
    {
        return label;
    }
}
