// Stand-in for GuideView (com.guideview): the app only declares fields of this type.
package com.guideview;

public class GuideViewHelper {
}
