package app.counsel.view.tag;

import app.base.FinishableView;

/**
 * Counsel tag editor view; each callback receives the single tag added or removed.
 */
public interface TagView extends FinishableView {

    void addTag(String newTag);

    void removeTag(String oldTag);

}
