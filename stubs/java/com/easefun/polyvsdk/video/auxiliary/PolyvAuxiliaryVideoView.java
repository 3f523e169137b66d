// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): the view for teasers and ads (none are shown here).
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvAuxiliaryVideoView extends FrameLayout {
    private View mBufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(View view) {
        mBufferingIndicator = view;
        if (view != null) {
            view.setVisibility(GONE);
        }
    }
}
