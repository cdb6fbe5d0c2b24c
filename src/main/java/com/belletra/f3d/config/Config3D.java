/*
 * Global debug switch; Debug logs span times only while it's true.
 */
package com.belletra.f3d.config;

public class Config3D {

	public static boolean debug = false;
}
