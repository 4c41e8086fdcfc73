// Stand-in for a GMS API-connection task: handler = the connection callbacks (a c_2.c_3) to notify.
package apiconnection;

public class ConnectionTask {
    public final Object handler;

    public ConnectionTask(Object handler) {
        this.handler = handler;
    }
}
