package com.torlelin.view.custom.paths;

import android.graphics.DashPathEffect;

/** Dash effect of the PaintCode drawings, made once per dash, gap and phase. */
public class PaintCodeDashPathEffect {

    private DashPathEffect effect;
    private float dash;
    private float gap;
    private float phase;

    public DashPathEffect get(float dash, float gap, float phase) {
        if (effect == null || this.dash != dash || this.gap != gap || this.phase != phase) {
            this.dash = dash;
            this.gap = gap;
            this.phase = phase;
            effect = new DashPathEffect(new float[]{dash, gap}, -phase);
        }
        return effect;
    }
}
