/*
 * An AppGlideModule subclass with no overrides, so Glide keeps its default configuration.
 */
package com.prinonia.base.glide;

import com.bumptech.glide.module.AppGlideModule;

public class CustomAppGlideModule extends AppGlideModule {
}
