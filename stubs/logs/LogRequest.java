// Stand-in for Google datatransport's CCT BatchedLogRequest: the batch of log events one upload sends.
package logs;

public final class LogRequest {
}
