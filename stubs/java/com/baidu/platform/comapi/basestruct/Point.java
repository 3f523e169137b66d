// Stand-in for the Baidu map SDK (com.baidu.platform): a projected (spherical Mercator, metres) point.
package com.baidu.platform.comapi.basestruct;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
