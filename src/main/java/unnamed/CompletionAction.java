/*
 * Refresh decorator that runs the wrapped Refreshable2, then flags whether the target field's
 * value widget has a value.
 */
package unnamed;

import portal.publishers.ValueCell;

final class CompletionAction
  implements Refreshable2
{
	 CompletionAction(LabeledField2 target, Refreshable2 inner, ValueCell source)
	    {
	      this.target = target;
	      this.inner = inner;
	      this.source = source;
	    }
	    
	    public final void refresh()
	    {
	      inner.refresh();
	      // Short-circuit order matters: the value is read and cast to OptionalText only once the
	      // source is settled.
	      target.valueWidget.setValuePresent((source.isSettled()) && (((OptionalText)source.getValue()).isPresent()));
	    }
	    
	    private LabeledField2 target;
	    
	    private Refreshable2 inner;
	    
	    private ValueCell source;
}
