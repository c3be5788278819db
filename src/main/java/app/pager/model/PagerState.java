/*
 * Plain holder of a path, a url and an index that starts at -1.
 */
package app.pager.model;

public class PagerState {
    public String path;
    public String url;
    public int index = -1;
}
