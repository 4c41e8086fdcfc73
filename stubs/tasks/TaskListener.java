// Stand-in for a GMS task completion listener entry (zzq): dispatch hands the finished task to the user listener.
package tasks;

public interface TaskListener {
    void dispatch();
}
