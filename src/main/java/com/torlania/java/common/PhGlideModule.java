package com.torlania.java.common;

import glide.module.AppModuleBase;

/** The app's Glide module: default options and components, no manifest modules needed. */
public final class PhGlideModule extends AppModuleBase {
}
