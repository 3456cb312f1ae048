/*
 * Single-method listener run when an action fires, as wired by PageContract.setOnAction.
 */
package app.adapter;

public interface Callback {
    void onTriggered();
}
