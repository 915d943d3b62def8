/*
 * Mutable holder for a drop's progress, offset and scale, with no validation; each value starts at
 * 0f until its setter is called.
 */
package com.zalvelin.uuvideo.ui.widget.water;

public class WaterDropParams {
    public WaterDropParams() {
    }

    private float progress;
    private float offset;
    private float scale;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
