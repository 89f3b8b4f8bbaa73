/*
 * A mutable holder of the window's pixel width and height and the display density; each stays zero
 * until its setter is called.
 */
package app.ui;

/** The window's size in pixels and the display density. */
public class ScreenSize {

    private int width;
    private int height;
    private float density;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public float getDensity() { return density; }
    public void setDensity(float density) { this.density = density; }
}
