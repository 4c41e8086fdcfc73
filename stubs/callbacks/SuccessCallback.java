// Stand-in for the Facebook SDK's result callback (com.facebook.FacebookCallback), under the name the
// code uses; the code implements only the success case.
package callbacks;

public interface SuccessCallback<RESULT> {
    void onSuccess(RESULT result);
}
