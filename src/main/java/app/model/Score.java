package app.model;

/**
 * Public mutable score; the constructor stores any int without range checks.
 */
public class Score {

    public int score;

    public Score(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
