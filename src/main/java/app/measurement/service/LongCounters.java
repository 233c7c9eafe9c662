/*
 * Plain mutable holder of seven public long fields, each starting at zero, with no behaviour of
 * its own.
 */
package app.measurement.service;

public final class LongCounters {

   public long eventCount;
   public long firstSeen;
   public long lastSeen;
   public long sessionCount;
   public long errorCount;
   public long startTime;
   public long endTime;
}
