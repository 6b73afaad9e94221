/*
 * Object filter that accepts every object it is given; the panel passed to the constructor is not
 * kept.
 */
package portal.config.ncm;

import unnamed.ObjectFilter;

final class AlwaysApplicableFilter implements ObjectFilter {

  AlwaysApplicableFilter(NcmMainPanel parent) {}

  public boolean applies(final Object object) {
    return true;
  }

}
