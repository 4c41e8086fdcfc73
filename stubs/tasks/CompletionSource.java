// Stand-in for GMS TaskCompletionSource as the RPC timeout names it: the one in u8 (completes once).
package tasks;

public class CompletionSource extends u8.e_2 {
}
