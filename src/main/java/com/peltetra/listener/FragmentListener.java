/*
 * Declares a two-method callback contract that hands int values to implementers.
 */
package com.peltetra.listener;

public interface FragmentListener {
    void setMyCourse(int myCourse);
    void setMore(int more);
}
