/*
 * Keeps one application-wide instance that holds a list of ActionListener objects. It also defines
 * constants for play states, play modes, media intent action strings and ACTION_* codes. The list
 * is only changed by addListener, removeListener and clearListeners.
 */
package com.melbevan.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FordMediaEventManager {

    private Context mContext;
    /**
     * Volatile so that the unlocked check in getInstance never sees a partly constructed instance.
     */
    private static volatile FordMediaEventManager manager;
    /**
     * A plain ArrayList that accepts duplicates and null entries.
     */
    private List<ActionListener> mListeners;

    // 播放状态
    public static final int PLAY_STATE_BUFFERING = 1;
    public static final int PLAY_STATE_PLAYING = 2;
    public static final int PLAY_STATE_PAUSE = 3;
    public static final int PLAY_STATE_STOP = 4;

    // 播放类型
    public static final int PLAY_MODE_SINGLE_CYCLE = 0;//单曲循环
    public static final int PLAY_MODE_SHUFFLE_PLAY = 1;//随机播放
    public static final int PLAY_MODE_LIST_LOOP = 2;//列表循环
    public static final int PLAY_MODE_ORDER_PLAY = 3;//顺序播放

    /**
     * Private, so getInstance is the only way to create an instance.
     */
    private FordMediaEventManager(Context context) {
        mContext = context;
        mListeners = new ArrayList<>();
    }

    public static FordMediaEventManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordMediaEventManager.class) {
                if (null == manager)
                    manager = new FordMediaEventManager(context.getApplicationContext());
            }
        }
        return manager;
    }

    public void sendVRTips(String tips) {
    }

    public void sendPlayState(int playState) {
    }

    public void sendPlayMode(int playMode) {
    }

    public void sendID3Info(ID3Info id3Info) {
    }

    public static final String ACTION_MEDIA_SCANNER_SCAN_FAILED =
            "ford.intent.action.MEDIA_SCANNER_SCAN_FAILED";
    public static final String ACTION_MEDIA_UNSUPPORT =
            "ford.intent.action.MEDIA_UNSUPPORT";

    public static final int ACTION_PLAY = 0;
    public static final int ACTION_PAUSE = 1;
    public static final int ACTION_PREVIOUS = 2;
    public static final int ACTION_NEXT = 3;


    public interface ActionListener {
        void onAction(int action);
    }

    public void addListener(ActionListener listener) {
        if (mListeners != null)
            mListeners.add(listener);
    }

    /**
     * List.remove removes only the first equal entry, so a listener added twice must be removed
     * twice.
     */
    public void removeListener(ActionListener listener) {
        if (mListeners != null)
            mListeners.remove(listener);
    }

    public void clearListeners() {
        if (mListeners != null)
            mListeners.clear();
    }
}
