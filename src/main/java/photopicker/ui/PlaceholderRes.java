package photopicker.ui;

/**
 * Image placeholder resources.
 */
public final class PlaceholderRes {
    /**
     * Shared by all adapters for the loading image and the load-failure image.
     */
    public static final int placeholderImage;
    public static final int errorImage;
    static {
        placeholderImage = 2131165400;
        errorImage = 2131165397;
    }
}
