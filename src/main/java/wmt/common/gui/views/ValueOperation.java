/*
 * Returns the source's current getStatus2() value on every operate call, holding no state of its
 * own.
 */
package wmt.common.gui.views;

import portal.publishers.Operation2;

import unnamed.ModelStatus;

final class ValueOperation implements Operation2 {
    private ModelStatus source;
    
    ValueOperation(ConfigFormPanel panel, ModelStatus source) {
        this.source = source;
    }
    public final Object operate() {
        return source.getStatus2();
    }
}
