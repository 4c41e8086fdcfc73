// Stands in for Google datatransport's scheduler settings (SchedulerConfig), under the short name the code uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class c_2 {
}
