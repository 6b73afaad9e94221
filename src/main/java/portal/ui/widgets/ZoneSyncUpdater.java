package portal.ui.widgets;

import unnamed.Refreshable2;
import wmt.common.framework.ZonedDate;

// Syncs the start value and the time zone of the end value into the editor
final class ZoneSyncUpdater implements Refreshable2 {
    private TimeOfDayField owner;
    ZoneSyncUpdater(final TimeOfDayField owner){
        this.owner = owner;
    }

    /**
     * Disables the panel unless both values are present. The time zone is applied to the format
     * before the value is set.
     */
    public final void refresh() {
        if (!owner.startSource.hasValue() || !owner.endSource.hasValue()) {
            owner.panel.setEnabled(false);
            return;
        }

        owner.panel.setEnabled(true);
        try {
            final ZonedDate effective = new ZonedDate(((ZonedDate)owner.startSource.getValue()), 
                ((ZonedDate)owner.endSource.getValue()).getTimeZone());

            // Only writes on a real change, which avoids repeated notifications.
            if(!owner.timeValue.getValue().equals(effective)) {
                owner.editor.getFormat().setTimeZone(effective.getTimeZone());
                owner.timeValue.setValue(effective);
            }
        }
        catch(ClassCastException notTimeValue) { 
            // Values of another type are ignored
        }            
    }
}
