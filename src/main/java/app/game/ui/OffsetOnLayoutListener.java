/*
 * Places the second tile of a row relative to the row's first child, once the tile has been laid
 * out and its width is known.
 */
package app.game.ui;

import android.view.View;
import android.view.ViewGroup;

import com.lorrilio.railwaytrain.game.ImageTileView;

import kotlin.random.Random;

public final class OffsetOnLayoutListener implements View.OnLayoutChangeListener {
    public final TileAdapter.TileViewHolder holder;
    public final View tileView;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        float firstChildX;
        // It removes itself first, so the placement happens only on the first layout, and later
        // layouts keep this x.
        this.tileView.removeOnLayoutChangeListener(this);
        View childAt = ((ViewGroup) this.holder.itemView).getChildAt(0);
        float offset = 20.0f;
        if (childAt != null) {
            firstChildX = childAt.getX();
        } else {
            firstChildX = 200.0f;
        }
        // Both values come from the same child. With that child at x 100 and a 50-wide tile, the
        // tile lands at 100 - 60 = 40 or at 100 + 100 + 50 = 250; with no child, 200 and 20 are
        // used instead.
        View childAt2 = ((ViewGroup) this.holder.itemView).getChildAt(0);
        if (childAt2 != null) {
            offset = childAt2.getX();
        }
        // Places the tile either left of the first child or further to its right
        ((ImageTileView) this.tileView).setX(Random.Default.nextBoolean() ? firstChildX - (((ImageTileView) this.tileView).getWidth() * 1.2f) : firstChildX + offset + ((ImageTileView) this.tileView).getWidth());
    }

    public OffsetOnLayoutListener(TileAdapter.TileViewHolder holder, View tileView) {
        this.holder = holder;
        this.tileView = tileView;
    }
}
