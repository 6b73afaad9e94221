/*
 * Provides four fixed operation outcomes that are compared by identity, since no equals is
 * defined, and whose toString returns their label.
 */
package wmt.common.framework;

import unnamed.Strings;

public final class OperationResult
{

    private OperationResult(String text)
    {
        label = text;
    }

    public final String toString()
    {
        return label;
    }

    public static final OperationResult SUCCESS;
    public static final OperationResult PARTIAL;
    public static final OperationResult FAILURE;
    public static final OperationResult TIMEOUT;
    private final String label;

    static 
    {
        SUCCESS = new OperationResult(Strings.OPERATION_RESULT_SUCCESS.format(new String[0]));
        PARTIAL = new OperationResult(Strings.OPERATION_RESULT_PARTIAL.format(new String[0]));
        // FAILURE carries a fixed text, while the other three take theirs from Strings.
        FAILURE = new OperationResult("Failure");
        TIMEOUT = new OperationResult(Strings.OPERATION_RESULT_TIMEOUT.format(new String[0]));
    }
}
