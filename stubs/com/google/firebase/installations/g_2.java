/*
 * Stand-in for Firebase Installations' token result (not served) under the name the app's code
 * uses; InstallationIdProvider only names the type.
 */
package com.google.firebase.installations;

public class g_2 {
}
