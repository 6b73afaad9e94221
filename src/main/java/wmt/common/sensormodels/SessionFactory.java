/*
 * Declares a service model that creates a session, returned as a StatusKind, for a physical
 * location.
 */
package wmt.common.sensormodels;

import unnamed.StatusKind;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceModel;

public interface SessionFactory extends ServiceModel
{
  public StatusKind createSession ( PhysicalLocation pl );
}
