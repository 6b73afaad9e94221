/*
 * Enumeration of three refresh requests, needOdu, needStatus and needNothing, at indexes 0 to 2. A
 * copy of the array is registered with AbstractEnum when the class loads.
 */
package wmt.common.gui.views;

import unnamed.AbstractEnum;

public final class RefreshRequest extends AbstractEnum
{
    public static final RefreshRequest needOdu = new RefreshRequest("needOdu", 0);
    public static final RefreshRequest needStatus = new RefreshRequest("needStatus", 1);
    public static final RefreshRequest needNothing = new RefreshRequest("needNothing", 2);

    private RefreshRequest(String value, int index)
    {
        super(value, index);
    }

    static 
    {
        RefreshRequest values[] = new RefreshRequest[] {
            needOdu, needStatus, needNothing
        }.clone();
        registerValues(values, RefreshRequest.class);
    }
}
