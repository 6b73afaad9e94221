package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import javax.swing.JComponent;

/**
 * The grid of radio and TDM channels of a scope (ChannelConfigTable rows): name, link type,
 * state and the two channel values, each cell editable only where ApplicabilityFilter allows.
 */
public final class CeMasterSlave
{
    private final ResultGrid grid;

    /**
     * The compact grid leaves out the two channel value columns.
     */
    public CeMasterSlave(boolean compact)
    {
        this.grid = new ResultGrid(compact ? DisplayOptions.compact() : DisplayOptions.defaults());
        this.grid.setCellListener(new ApplicabilityFilter(this));
        this.grid.addColumn(new ConfigurableTable(Strings.nameColumnTitle.format(new String[0]), ChannelConfigTable.labelKey));
        this.grid.addColumn(new ConfigurableTable(Strings.LINK_TYPE_LABEL.format(new String[0]), ChannelConfigTable.enabledFlag));
        this.grid.addColumn(new SwitchPublisher(Strings.stateColumnTitle, ChannelConfigTable.visibleFlag));
        this.grid.addColumn(new SwitchPublisher(Strings.enabledColumnTitle, ChannelConfigTable.selectedFlag));
        if (!compact)
        {
            this.grid.addColumn(new ConfigurableTable(Strings.firstValueLabel.format(new String[0]), ChannelConfigTable.editableFlag));
            this.grid.addColumn(new ConfigurableTable(Strings.secondValueLabel.format(new String[0]), ChannelConfigTable.requiredFlag));
        }
    }

    public final JComponent getComponent()
    {
        return this.grid.getEditorComponent();
    }

    /**
     * Shows the channels of the scope.
     */
    public final void bind(Scope scope)
    {
        this.grid.setDataPublisher(new EngineFactory().create(scope));
    }

    /**
     * The annotation of the type on the method, or null.
     */
    public static Annotation findAnnotation(Method method, Class type)
    {
        return method.getAnnotation(type);
    }
}
