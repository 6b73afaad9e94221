package unnamed;

/*packaged*/ abstract interface PublisherFactory11
{
  /**
   * Creates a value cell for the given scope, context and publish context.
   */
  public abstract portal.publishers.ValueCell create(Scope paramScope, wmt.common.framework.ContextId paramContextId, portal.publishers.PublishContext paramPublishContext);
}
