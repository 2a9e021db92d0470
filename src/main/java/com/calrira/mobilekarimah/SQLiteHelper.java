/*
 * Declares a public class with no fields or methods.
 */
package com.calrira.mobilekarimah;

public class SQLiteHelper {
}
