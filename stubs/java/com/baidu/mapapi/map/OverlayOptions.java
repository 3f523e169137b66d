// Stand-in for the Baidu map SDK (com.baidu.mapapi): something drawn on the map (not drawn here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
