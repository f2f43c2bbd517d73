/*
 * Receives an ad load outcome: a result object, or a failure.
 */
package ads;

public interface AdCallback {
    void onResult(Object result);

    void onFailure();
}
