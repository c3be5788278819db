/*
 * Suppresses repeat clicks across every subclass through one shared static flag: the first click
 * clears it, runs the subclass handler, and posts a runnable that sets it back once the main
 * looper reaches it.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static boolean clickEnabled = true;

    public static final Handler mainHandler= new Handler(Looper.getMainLooper());

    // Re-enables clicks once the main looper has handled the pending messages
    public static final Runnable enableClicks=( ) ->{
        clickEnabled=true;
    };

    @Override
    public final void onClick(View view) {
        if(clickEnabled){
           // Clearing the flag before posting makes clicks that are already queued ahead of the
           // re-enable message find it false and get dropped.
           clickEnabled=false;
            mainHandler.post(enableClicks);
            onDebouncedClick(view);
        }
    }
   public abstract void onDebouncedClick(View view);
}
