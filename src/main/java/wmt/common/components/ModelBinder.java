/*
 * Takes its three models from a registry by position.
 */
package wmt.common.components;

import unnamed.ModelRegistry;
import unnamed.Selectable;

import wmt.common.framework.NamedModel;
import wmt.common.sensormodels.DoubleValueInterface;

public final class ModelBinder
{
    Selectable inputLine;
    DoubleValueInterface firstValue;
    DoubleValueInterface secondValue;

    public ModelBinder()
    {
        super();
    }

    public final void bind(ModelRegistry registry)
    {
        // The registry must hold at least three models in this order: a Selectable, then two
        // DoubleValueInterface values. Fewer entries throw ArrayIndexOutOfBoundsException, and
        // another type throws ClassCastException.
        NamedModel[] models = registry.toArray();

        inputLine = (Selectable)models[0];
        firstValue = (DoubleValueInterface)models[1];
        secondValue = (DoubleValueInterface)models[2];
    }
}
