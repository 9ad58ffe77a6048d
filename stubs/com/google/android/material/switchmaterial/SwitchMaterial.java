package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for Material's SwitchMaterial, served only as an Android archive that this Maven build
 * can't use: a plain Switch that layouts can inflate.
 */
public class SwitchMaterial extends Switch {
    /**
     * Sole constructor here; Material's has three.
     */
    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
