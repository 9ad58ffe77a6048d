package core;

/**
 * Build-wide settings.
 */
public final class AppConfig {
    public static Boolean isDebug = false;
}
