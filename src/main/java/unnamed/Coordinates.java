/*
 * Exposes three integer coordinates, read through getX, getY and getZ.
 */
package unnamed;

public interface Coordinates { int getX(); int getY(); int getZ(); }
