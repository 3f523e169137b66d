// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): player listener.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String msg);

    void onTips(String msg, int seek);
}
