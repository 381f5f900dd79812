package it.agm.profor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
