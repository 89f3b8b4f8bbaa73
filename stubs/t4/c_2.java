/*
 * Stand-in for the Google-internal connection callbacks (not served) under the name the app's
 * code uses; the app only hands them on.
 */
package t4;

/**
 * Declares none of the library's connection callback methods.
 */
public interface c_2 {
}
