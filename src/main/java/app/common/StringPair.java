/*
 * Mutable holder of two public strings, set first by the constructor.
 */
package app.common;

public class StringPair {

    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
