/*
 * Image view with an added public radius field, which this class itself never reads or writes.
 */
package com.lorrilio.railwaytrain.game;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class BallView extends AppCompatImageView {
    public float radius;

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
