package com.dorvanor.circle_arc_calculator;

/**
 * One circle. Calculator.whichFieldContainsText fills value and entryName, the number typed and
 * the lower-cased hint of its entry; Calculator.calculateCircle sets the other three measures.
 */
public class MyCircle {
    private double value;
    private String entryName;
    private double r;
    private double d;
    private double c;
    private double a;

    public MyCircle() {

    }

    public MyCircle(double value, String entryName) {
        this.value = value;
        this.entryName = entryName;
    }

    public double getValue() {
        return value;
    }

    public String getEntryName() {
        return entryName;
    }

    public double getR() {
        return r;
    }

    public void setR(double r) {
        this.r = r;
    }

    public double getD() {
        return d;
    }

    public void setD(double d) {
        this.d = d;
    }

    public double getC() {
        return c;
    }

    public void setC(double c) {
        this.c = c;
    }

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }
}
