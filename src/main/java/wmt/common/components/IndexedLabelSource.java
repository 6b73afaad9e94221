package wmt.common.components;

import unnamed.Radio;

import wmt.common.framework.NamedModel;

public interface IndexedLabelSource extends Radio, NamedModel {

    /**
     * Reports whether labels can be read at present.
     */
    boolean isAvailable();
    String getLabel(int index);
}
