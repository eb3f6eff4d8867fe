/*
 * Gives the first tile of a row a random horizontal position once both the tile and its row have
 * been measured.
 */
package app.game.ui;

import android.view.View;
import android.view.ViewGroup;

import com.lorrilio.railwaytrain.game.ImageTileView;

import kotlin.random.Random;

public final class RandomPositionOnLayoutListener implements View.OnLayoutChangeListener {
    public final TileAdapter.TileViewHolder holder;
    public final View tileView;

    public RandomPositionOnLayoutListener(TileAdapter.TileViewHolder holder, View tileView) {
        this.holder = holder;
        this.tileView = tileView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // It detaches before positioning, so each tile is placed only once.
        this.tileView.removeOnLayoutChangeListener(this);
        Random.Default random = Random.Default;
        // A 1080-wide row and a 200-wide tile give an x from 0 to 879. nextInt throws unless the
        // row is wider than the tile.
        View itemView = this.holder.itemView;
        // Places the tile at a random x inside its row
        int width = ((ViewGroup) itemView).getWidth() - ((ImageTileView) this.tileView).getWidth();
        ((ImageTileView) this.tileView).setX((float) random.nextInt(0, width));
    }
}
