/*
 * Contract for a view that can close its host screen after a delay in milliseconds.
 */
package app.base;

public interface FinishableView {
    void finishDelayed(long delayTime);

}
