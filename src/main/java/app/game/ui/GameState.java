/*
 * Result of a tile collision: WIN for a star, LOSE otherwise.
 */
package app.game.ui;

public enum GameState {
    WIN,
    LOSE
}
