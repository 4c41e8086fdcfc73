// Stand-in for the callback inside Retrofit's ExecutorCallbackCall: this$0 is the call it answers for.
package retrofit2;

public class e_2$b_2$a {
    public final e_2$b_2 this$0;

    public e_2$b_2$a(e_2$b_2 call) {
        this.this$0 = call;
    }
}
