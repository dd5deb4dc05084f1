/*
 * Holds the full names of the app's two custom permissions as string constants.
 */
package net.zenvevik.howtoweb;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.zenvevik.howtoweb.permission.C2D_MESSAGE";

    public static final String LAYER_PUSH = "net.zenvevik.howtoweb.permission.LAYER_PUSH";
  }
}
