/*
 * The three states a NetworkState can carry: running, succeeded or failed.
 */
package app.ui;

public enum Status {
    RUNNING,
    SUCCESS,
    FAILED;

    Status() {
    }
}
