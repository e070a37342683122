// Stand-in for VoiceWaveView (not served; a renderer): how the bars move.
package me.xfans.lib.voicewaveview;

public enum WaveMode {
    UP_DOWN, LEFT_RIGHT
}
