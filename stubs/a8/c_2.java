/*
 * Stand-in for the Google-internal protobuf enum interface (not served) under the name the
 * app's code uses: an enum constant with its wire number.
 */
package a8;

public interface c_2 {

    /** The constant's number on the wire. */
    int d();
}
