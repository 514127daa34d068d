package com.soltezo.onedecademovies;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
