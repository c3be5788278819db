/*
 * An empty Serializable base type, so subclasses can go through Java serialization.
 */
package com.prinonia.base.net;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
