package unnamed;

import portal.publishers.MinSizeCondition;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

/**
 * The alarm state that a device panel shows: the highest severity of the alarms active in a
 * context, or under a whole node.
 */
public final class ErrorMessageSource {
   private final Scope scope;

   public ErrorMessageSource(Scope scope) {
      this.scope = scope;
   }

   /**
    * The highest severity of the alarms active in this scope's context.
    */
   public final ValueCell getMessage() {
      ActiveAlarmsTable alarms = new ActiveAlarmsTable(this.scope, (byte) 0);
      return new PublishedEncodedScalar(new MinSizeCondition(alarms),
            new MaxSeverityFunction(alarms, ActiveAlarmsTable.rowColumn));
   }

   /**
    * The highest severity across the IDU and the slots under the scope's node.
    */
   public static ValueCell forNode(Scope scope) {
      return new PublisherWrapper(new RowSetPublisher(scope, scope.getScope()));
   }
}
