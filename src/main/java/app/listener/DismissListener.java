package app.listener;

/**
 * Single-method callback run on dismissal, so it can be written as a lambda.
 */
public interface DismissListener {

    void onDismiss();

}
