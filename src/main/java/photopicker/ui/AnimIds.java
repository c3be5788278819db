package photopicker.ui;

/**
 * Transition of the picker screens, used both when they open and when they close.
 */
public final class AnimIds {
    public static final int enterAnim = android.R.anim.fade_in;
    public static final int exitAnim = android.R.anim.fade_out;
}
