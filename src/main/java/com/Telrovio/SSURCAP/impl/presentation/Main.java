/*
 * Declares an empty public class with no fields or methods.
 */
package com.Telrovio.SSURCAP.impl.presentation;

public class Main {
}
