package com.prinonia.base.base;

import java.io.Serializable;

/**
 * The value screens pass to each other under the "argument" extra. Each getInstance() is a new
 * object that the chained setters fill.
 */
public class BaseArgument implements Serializable {
    public String argStr;
    public String argStr1;
    public int argInt;
    public int argInt1;
    public Serializable obj;

    public static BaseArgument getInstance() {
        return new BaseArgument();
    }

    public BaseArgument argStr(String value) {
        argStr = value;
        return this;
    }

    public BaseArgument argStr1(String value) {
        argStr1 = value;
        return this;
    }

    public BaseArgument argInt(int value) {
        argInt = value;
        return this;
    }

    public BaseArgument argInt1(int value) {
        argInt1 = value;
        return this;
    }

    public BaseArgument obj(Serializable value) {
        obj = value;
        return this;
    }
}
