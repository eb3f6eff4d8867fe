/*
 * Image view that carries a TileType: the getter fails instead of returning null when none was
 * set, and the setter rejects null, so a stored type is never null.
 */
package com.lorrilio.railwaytrain.game;

import app.game.ui.TileType;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import h.n.b.g_2;

public final class ImageTileView extends AppCompatImageView {
    public TileType tileType;

    public final TileType getTileType() {
        TileType tileType = this.tileType;
        if (tileType == null) {
            g_2.h("tileType");
            throw null;
        }

        return tileType;
    }

    public final void setTileType(TileType tileType) {
        // A null argument goes to g_2.g and throw null, so the previous tile type is left
        // unchanged.
        if (tileType != null) {
            this.tileType = tileType;
        } else {
            g_2.g("<set-?>");
            throw null;
        }
    }

    public ImageTileView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
