package com.dravoro.partner.view.ringprogress;

/**
 * One ring of a RingProgress: how much of the circle it fills, its label texts and the two colours
 * its arc runs between.
 */
public class Ring {
    /**
     * Share of the full circle, 0 to 100.
     */
    private int progress;
    private String name;
    private String value;
    private int startColor;
    private int endColor;

    /**
     * @param progress   share of the full circle, 0 to 100
     * @param name       label of the ring
     * @param value      value shown for the ring
     * @param startColor colour at the start of the arc
     * @param endColor   colour at the end of the arc
     */
    public Ring(int progress, String name, String value, int startColor, int endColor) {
        this.progress = progress;
        this.name = name;
        this.value = value;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getProgress() {
        return progress;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
