/*
 * Declares an empty utility class with no fields or methods.
 */
package com.peltetra.util;

public class AssetsFilesRead {
}
