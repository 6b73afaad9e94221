/*
 * Contract for a named model whose ActionMode settings can be loaded from a file, saved, reset or
 * cleared, and which reports whether it is loaded, modified, editable, active, stoppable or
 * closable, and accepts LedStatus listeners.
 */
package wmt.common.components;

import java.io.File;

import unnamed.ActionMode;

import wmt.common.framework.LedStatus;
import wmt.common.framework.NamedModel;
import wmt.common.framework.VersionNumber;

public interface ConfigurablePanel extends NamedModel
{
    ActionMode getSettings();
    
    void setSettings(final ActionMode settings);
    
    boolean isActive();
    
    String getDescription();
    
    VersionNumber getType();
    
    void load(final File file) throws ComponentException;
    
    void save();
    
    void reset();
    
    boolean isModified();
    
    boolean canStop();
    
    boolean isEditable();
    
    String[] getNames();
    
    boolean isLoaded();
    
    boolean canClose();
    
    void clear();
    
    File getFile();
    
    void addListener(final LedStatus listener);
}
