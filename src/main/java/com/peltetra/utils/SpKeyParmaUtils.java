/*
 * Holds one key-name constant so every caller uses the same string.
 */
package com.peltetra.utils;

/**
 * SPhelper 的键名
 */
public class SpKeyParmaUtils {
    public static final String SEARCHLIST = "searchlist";
}
