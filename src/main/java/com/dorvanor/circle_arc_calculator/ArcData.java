/*
 * Holds one set of circular-arc measurements as a value object: the seven-argument constructor
 * fills every field and the getters only read them, since no setters exist.
 */
package com.dorvanor.circle_arc_calculator;

public class ArcData {
    private double arcLength;
    private double chordLength;
    private double centralAngle;
    private double radius;
    private double height;
    private double segmentArea;
    private double sectorArea;

    /**
     * Leaves all seven measurements at 0.0, the default for double fields.
     */
    public ArcData() {

    }

    /**
     * Stores the arguments as given, without checks; all seven are doubles, so swapped arguments
     * still compile.
     */
    public ArcData(double arcLength, double chordLength, double centralAngle, double radius, double height, double segmentArea, double sectorArea) {
        this.arcLength = arcLength;
        this.chordLength = chordLength;
        this.centralAngle = centralAngle;
        this.radius = radius;
        this.height = height;
        this.segmentArea = segmentArea;
        this.sectorArea = sectorArea;
    }

    public double getArcLength() {
        return arcLength;
    }

    public double getChordLength() {
        return chordLength;
    }

    public double getCentralAngle() {
        return centralAngle;
    }

    public double getRadius() {
        return radius;
    }

    public double getHeight() {
        return height;
    }

    public double getSegmentArea() {
        return segmentArea;
    }

    public double getSectorArea() {
        return sectorArea;
    }
}
