/*
 * Stand-in for the Google-internal connection-failed listener (not served) under the name the
 * app's code uses; the app only hands it on.
 */
package t4;

/**
 * Declares no failure callback, unlike the library's listener.
 */
public interface g_2 {
}
