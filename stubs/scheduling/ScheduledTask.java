// Stand-in for a scheduled background task body: execute runs it once.
package scheduling;

public interface ScheduledTask {
    void execute();
}
