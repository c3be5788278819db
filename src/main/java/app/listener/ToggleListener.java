package app.listener;

/**
 * Told when something is switched on or off (the feed's comment keyboard shown or hidden).
 */
public interface ToggleListener {
    void onChanged(boolean on);
}
