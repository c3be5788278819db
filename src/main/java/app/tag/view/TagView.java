package app.tag.view;

import app.base.FinishableView;

import java.util.List;

/**
 * Contract for a finishable screen given all tags and the currently selected tags.
 */
public interface TagView extends FinishableView {
    void showTags(List<String> tags, List<String> selectedTags);
}
