// Stand-in for Google datatransport's CCT LogResponse: the server's wait before the next upload.
package logs;

public final class LogResponse {
    public long nextRequestWaitMillis;
}
