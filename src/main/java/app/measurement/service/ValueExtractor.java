/*
 * Function mapping a ValueRecord to its value field; any other argument type fails with
 * ClassCastException.
 */
package app.measurement.service;

import j$.util.function.Function;

public final class ValueExtractor implements Function {

   @Override
   public final Object apply(Object obj) {
      return ((ValueRecord) obj).value;
   }
}
