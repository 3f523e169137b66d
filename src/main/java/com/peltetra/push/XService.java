/*
 * Declares an app-side subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.peltetra.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
