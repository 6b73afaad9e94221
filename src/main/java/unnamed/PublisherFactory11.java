/*
 * Creates a value cell from a scope, a context id and a publish context.
 */
package unnamed;

/*packaged*/ abstract interface PublisherFactory11
{
  public abstract portal.publishers.ValueCell create(Scope context, wmt.common.framework.ContextId requestId, portal.publishers.PublishContext publishContext);
}
