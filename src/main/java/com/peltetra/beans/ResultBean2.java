/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.peltetra.beans;

public class ResultBean2 {
}
