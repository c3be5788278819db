package com.prinonia.base.glide;

import d.d.a.o.a_2;

/**
 * Empty subclass; all behavior comes from the superclass.
 */
public class CustomAppGlideModule extends a_2 {
}
