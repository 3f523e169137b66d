/*
 * Lazily creates one process-wide TextToSpeech engine and records whether Chinese could be
 * selected once the engine finishes initialising. Initialisation is asynchronous, so isSupportCN
 * returns false until onInit has run, and it stays false on any failure.
 */
package com.peltetra.vocabulary.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 单词朗读，使用系统 TextToSpeech；引擎初始化成功且支持中文（中文引擎也读英文单词）后 isSupportCN 为 true
 */
public class MyTTS {

    private static MyTTS sInstance;
    private TextToSpeech mTts;
    private boolean mSupport = false;

    private MyTTS(Context context) {
        mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTts.setLanguage(Locale.CHINA);
                    mSupport = result != TextToSpeech.LANG_MISSING_DATA
                            && result != TextToSpeech.LANG_NOT_SUPPORTED;
                }
            }
        });
    }

    public static synchronized MyTTS getInstance(Context context) {
        if (sInstance == null) {
            // Only the first caller's context is used, and only its application context, so
            // holding this singleton does not keep that caller's activity alive.
            sInstance = new MyTTS(context);
        }
        return sInstance;
    }

    public TextToSpeech getTts() {
        return mTts;
    }

    public boolean isSupportCN() {
        return mSupport;
    }
}
