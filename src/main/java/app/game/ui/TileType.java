/*
 * Tile kinds, each tied to the layout that its tiles are inflated from.
 */
package app.game.ui;

import com.lorrilio.railwaytrain.R;

public enum TileType {
    BOMB(R.layout.bomb),
    STAR(R.layout.item_star);

    public final int layoutRes;

    TileType(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
