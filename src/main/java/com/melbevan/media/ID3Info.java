package com.melbevan.media;

/**
 * The ID3 tags of a media item, as FordMediaEventManager.sendID3Info takes them.
 */
public class ID3Info {
}
