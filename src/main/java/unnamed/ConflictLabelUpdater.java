package unnamed;

final class ConflictLabelUpdater
    implements Refreshable2
{
    private boolean useAltText;
    private StatusCellView panel;

    ConflictLabelUpdater(StatusCellView view, boolean altText)
    {
        panel = view;
        useAltText = altText;
    }

    /**
     * Shows "?" when no flag is set; with the flag set, at least 1 is shown even when the count is
     * missing, -1, or 0.
     */
    public final void refresh()
    {
        int count = -1;
        String countLabel = "?";
        boolean newFlag = false;
        if(panel.latestValue.hasValue())
            newFlag = ((Boolean)panel.latestValue.getValue()).booleanValue();
        if(panel.newValue.hasValue())
            count = ((Decimal)panel.newValue.getValue()).intValue();
        if(newFlag)
            countLabel = String.valueOf(Math.max(1, count));
        // Stored back as true when either the flag was set or the count is positive, so a positive
        // count alone marks it set.
        panel.latestValue.setValue(DisplayFlags.box(newFlag || count > 0));
        String pattern = useAltText ? Strings.LABEL_ALT.format(new String[] {
            countLabel
        }) : Strings.LABEL.format(new String[] {
            countLabel
        });
        panel.messageLabel.setText((new StringBuffer("<html>")).append(pattern).append("</html>").toString());
    }
}
