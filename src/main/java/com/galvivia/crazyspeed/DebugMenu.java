/*
 * Declares an empty class with no fields or methods.
 */
package com.galvivia.crazyspeed;

public class DebugMenu {
}
