// Stand-in for Tencent MMKV's MMKVLogLevel (com.tencent:mmkv): the level the app passes to MMKV.setLogLevel.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
