/*
 * When run, makes the dialog apply its own context field, read at the moment the runnable runs.
 */
package wmt.common.gui.views;

final class UpdateRunnable implements Runnable
{
    private ExportProgressDialog owner;
    
    UpdateRunnable(ExportProgressDialog owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        this.owner.applyContext(this.owner.context);
    }
}
