/*
 * Computes circle and circular-arc measurements from numbers typed into Android fields and formats
 * them for display. For a circle, whichFieldContainsText takes the first non-blank field and names
 * it by its lowercased hint. calculateCircle then derives the other three quantities, and
 * displayCircleResult joins them into text through roundNumber. For an arc, a two-letter type
 * string such as "H-R" names the two known measures, each find method switches on it to derive one
 * quantity, and findAll derives all of them into an ArcData. Angle inputs are in degrees, and
 * results go back in degrees or radians according to a boolean preference stored under
 * DEGREE_RADIO_BUTTON.
 */
package com.dorvanor.circle_arc_calculator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static java.lang.Math.PI;
import static java.lang.Math.acos;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

public class Calculator {
    /**
     * Preference key for the angle unit. Every read passes the default true, so degrees are used
     * until the preference is stored as false.
     */
    public static final String DEGREE_RADIO_BUTTON = "degreeRadioButton";

    /**
     * Derives the three quantities that were not entered, and sets only those on the returned
     * circle; the entered one stays unset. An unknown widgetId matches no case and returns a
     * circle with nothing set.
     */
    public MyCircle calculateCircle(double x, String widgetId){
        MyCircle circle = new MyCircle();
        double r,d,c,a;
        //Here x represents any one of these r,d,c,a
        switch (widgetId) {
            case "radius":
                r = x;
                // Example: a radius of 2 gives diameter 4, circumference 4·PI ≈ 12.566 and area
                // 4·PI ≈ 12.566.
                d = 2 * r;
                c = r * 2 * PI;
                a = PI * r * r;
                circle.setD(d);
                circle.setC(c);
                circle.setA(a);
                break;
            case "diameter":
                d = x;
                r = d / 2;
                c = d * PI;
                a = PI * r * r;
                circle.setR(r);
                circle.setC(c);
                circle.setA(a);
                break;
            case "circumference":
                c = x;
                r = c / (2 * PI);
                d = 2 * r;
                a = PI * r * r;
                circle.setR(r);
                circle.setD(d);
                circle.setA(a);
                break;
            case "area":
                a = x;
                // Inverts a = PI·r², so an area of 4·PI gives r = sqrt(4) = 2.
                r = Math.sqrt(a / PI);
                d = 2 * r;
                c = PI * d;
                circle.setR(r);
                circle.setD(d);
                circle.setC(c);
                break;
        }
        return circle;
    }

    /**
     * False for an empty array. Text that is not a number, such as a lone ".", does not count.
     */
    public boolean isAtLeastOneFieldContainText(EditText[] all) {
        boolean textFound = false;
        for (EditText editText : all) {
            if (isNumber(editText.getText().toString().trim())) {
                textFound = true;
                break;
            }
        }
        return textFound;
    }

    /**
     * Returns the first field, in array order, whose trimmed text is non-blank, paired with its
     * lowercased hint as the entry name; later fields are ignored. Returns null when every field
     * is blank.
     */
    public MyCircle whichFieldContainsText(EditText[] all) {
        for (EditText editText : all) {
            String et = editText.getText().toString().trim();
            if (et.length() > 0) {
                // The lowercase hint is the key that the switches in calculateCircle and
                // displayCircleResult match against, so a hint of "Radius" becomes "radius".
                String entryName = editText.getHint().toString().toLowerCase();    //converting hint to lowercase
                double value = Double.parseDouble(editText.getText().toString().trim());
                return new MyCircle(value,entryName);
            }
        }
        return null;
    }

    /**
     * Looks the entered field up again instead of reading it from circle, so `all` must still hold
     * the same text that produced circle. The entered value is printed as parsed, without
     * rounding, and only the derived values go through roundNumber.
     */
    public String displayCircleResult(MyCircle circle, EditText[] all, double maxLimit, int decimalPlace) {
        MyCircle circleObject = whichFieldContainsText(all);
        String entryName = circleObject.getEntryName();
        switch (entryName) {
            case "radius":
                return "Radius = " + circleObject.getValue() +
                        "\nDiameter = " + roundNumber(circle.getD(), maxLimit, decimalPlace) +
                        "\nCircumference = " + roundNumber(circle.getC(), maxLimit, decimalPlace) +
                        "\nArea = " + roundNumber(circle.getA(), maxLimit, decimalPlace);
            case "diameter":
                return "Diameter = " + circleObject.getValue() +
                        "\nRadius = " + roundNumber(circle.getR(), maxLimit, decimalPlace) +
                        "\nCircumference = " + roundNumber(circle.getC(), maxLimit, decimalPlace) +
                        "\nArea = " + roundNumber(circle.getA(), maxLimit, decimalPlace);
            case "circumference":
                return "Circumference = " + circleObject.getValue() +
                        "\nRadius = " + roundNumber(circle.getR(), maxLimit, decimalPlace) +
                        "\nDiameter = " + roundNumber(circle.getD(), maxLimit, decimalPlace) +
                        "\nArea = " + roundNumber(circle.getA(), maxLimit, decimalPlace);
            case "area":
                return "Area = " + circleObject.getValue() +
                        "\nRadius = " + roundNumber(circle.getR(), maxLimit, decimalPlace) +
                        "\nDiameter = " + roundNumber(circle.getD(), maxLimit, decimalPlace) +
                        "\nCircumference = " + roundNumber(circle.getC(), maxLimit, decimalPlace);
            // Reached when the first filled field's hint, once lowercased, is none of the four
            // names.
            default:
                return "Oops Something went wrong!";
        }
    }

    /**
     * Counts fields whose trimmed text is non-blank. Unlike the numeric checks, text such as a
     * lone "." counts here.
     */
    public int howManyFieldsContainText(EditText[] all) {
        int counter = 0;
        for (EditText editText : all) {
            if (editText.getText().toString().trim().length() > 0) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Shows only the layout at index suitableLayoutToShow and hides every other one. An index
     * outside the array hides them all.
     */
    public void setSuitableLayout(LinearLayout[] all, int suitableLayoutToShow) {
        for (int i = 0; i < all.length; i++) {
            if (i == suitableLayoutToShow) {
                all[i].setVisibility(View.VISIBLE);
            } else {
                all[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides every layout in the array; the order of the calls does not matter.
     */
    public void makeLayoutInvisible(LinearLayout[] all) {
        for (LinearLayout layout : all) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * True when every field is blank after trimming, and also true for an empty array because both
     * counts are then zero.
     */
    public boolean isAllEditTextEmpty(EditText[] all) {
        int count = 0;
        for (EditText editText : all) {
            int et = editText.getText().toString().trim().length();
            if (et == 0) {
                count += 1;
            }
        }
        return all.length == count;
    }

    /**
     * Returns the non-blank fields among the two, in the order e1 then e2. The list holds both,
     * one, or none when both are blank.
     */
    public List<EditText> whichOneIsFilled(EditText e1, EditText e2) {
        List<EditText> answer = new ArrayList<>();
        if (e1.getText().toString().trim().length() > 0 && e2.getText().toString().trim().length() > 0) {
            answer.add(e1);
            answer.add(e2);
            return answer;
        }
        if (e1.getText().toString().trim().length() == 0 && e2.getText().toString().trim().length() > 0) {
            answer.add(e2);
            return answer;

        }
        if (e1.getText().toString().trim().length() > 0 && e2.getText().toString().trim().length() == 0) {
            answer.add(e1);
            return answer;
        }
        return answer;
    }

    /**
     * False for an empty array. An entry that is not a number, such as a lone ".", counts as empty.
     */
    public boolean isAtLeastOneEditTextEmpty(EditText[] all) {
        boolean isOneEmpty = false;
        for (EditText editText : all) {
            // Trimming first means an entry of only spaces fails the number test and counts as
            // empty.
            if (!isNumber(editText.getText().toString().trim())) {
                isOneEmpty = true;
                break;
            }
        }
        return isOneEmpty;
    }

    /**
     * Relies on Double.parseDouble. Besides plain decimals, it also accepts forms such as "1e3",
     * "NaN" and "Infinity", so those pass as numbers.
     */
    private boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Needs at least two fields, two text views and four hints. The first two hints become field
     * hints and the next two become view text, in that order.
     */
    public void setViews(EditText[] all, TextView[] allTv, String[] hints) {
        all[0].setHint(hints[0]);
        all[1].setHint(hints[1]);
        allTv[0].setText(hints[2]);
        allTv[1].setText(hints[3]);
    }

    /**
     * m is the measure named by the first letter of arcType and n the one named by the second.
     * Angles arrive in degrees. Returns 0 for a type without a case.
     */
    public double findArcLength(String arcType, double m, double n) {
        switch (arcType) {
            // The angle is 2·acos((r−h)/r), which holds for every height up to the diameter, and
            // the arc is r times it. Example: h = 1, r = 1 gives arc PI.
            case "H-R":
                return 2 * n * acos((n - m) / n);
            case "W-R":
                // The half-angle satisfies sin = (chord/2)/r. Example: chord 2 and radius 1 give
                // asin(1) = PI/2, so the arc is 2·1·PI/2 = PI.
                return 2 * n * asin(m / (2 * n));
            case "H-W":
                // Radius from height h and chord w is h/2 + w²/(8h). Example: h = 1, w = 2 gives
                // 0.5 + 4/8 = 1, then the angle 2·acos(0) = PI and the arc PI.
                double r = ((m / 2) + ((n * n) / (8 * m)));
                return 2 * r * acos((r - m) / r);

            case "W-A":
                double value = convertDegreeToRadian(n);
                // Radius is chord/(2·sin(θ/2)) and the arc is radius·θ. Example: chord 2 at 180
                // degrees gives radius 1 and arc PI.
                return (m / (2 * sin(value / 2))) * value;
            case "H-A":
                value = convertDegreeToRadian(n);
                // Height is r·(1 − cos(θ/2)), solved here for r. Example: height 1 at 180 degrees
                // gives cos(PI/2) = 0, so r = 1 and the arc is PI.
                double radius = m / (1 - cos(value / 2));
                return radius * value;
            case "R-A":
                value = convertDegreeToRadian(n);
                // The arc is radius times the angle in radians. Example: radius 2 at 90 degrees
                // gives 2·PI/2 = PI.
                return m*value;
            default:
                return 0;
        }
    }

    /**
     * Each case finds the angle in degrees and hands it to returnSelectedTypeAngle, which returns
     * degrees or radians by preference. Returns -1 for a type without a case.
     */
    public double findCentralAngle(String arcType, double m, double n, SharedPreferences preferences) {
        switch (arcType) {
            case "L-W":
                // The arc-length/chord pair has no closed form, so the degree value comes from the
                // step search in findApproximateAngle.
                double ans = findApproximateAngle(m, n);
                return returnSelectedTypeAngle(ans,preferences);
            case "W-R":
                double angleInRad = 2 * asin(m / (2 * n));
                return returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences);
            case "H-W":
                double r = ((m / 2) + ((n * n) / (8 * m)));
                angleInRad = 2 * acos((r - m) / r);
                return returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences);
            case "H-R":
                angleInRad = 2 * acos((n - m) / n);
                return returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences);
            case "L-R":
                // An arc of length L on radius r spans L/r radians. Example: L = PI, r = 1 gives 1
                // radian·180/PI = 180 degrees.
                double angle = convertRadianToDegree(m / n);
                return returnSelectedTypeAngle(angle, preferences);
            default:
                return -1;
        }
    }

    /**
     * Same m and n convention as findArcLength, with angles in degrees. Returns 0 for a type
     * without a case.
     */
    public double findChordLength(String arcType, double m, double n) {
        double chordLength;
        switch (arcType) {
            case "H-A":
                double valueInRad = convertDegreeToRadian(n);
                double r = m / (1 - cos(valueInRad / 2));
                // From (w/2)² = r² − (r − h)² = h·(2r − h), so w = sqrt(4h(2r − h)). Example: h =
                // 1, r = 1 gives sqrt(4) = 2.
                chordLength = Math.sqrt(4 * m * ((2 * r) - m));
                return chordLength;
            case "H-R":
                chordLength = Math.sqrt(4 * m * ((2 * n) - m));
                return chordLength;
            case "L-A":
                valueInRad = convertDegreeToRadian(n);
                r = m / valueInRad;
                // Example: arc PI at 180 degrees gives r = 1 and chord 2·sin(PI/2) = 2.
                chordLength = 2 * r * sin(valueInRad / 2);
                return chordLength;
            case "R-A":
                valueInRad = convertDegreeToRadian(n);
                chordLength = 2* m * sin(valueInRad / 2);
                return chordLength;
            case "L-R":
                double angleInRad = m / n;
                valueInRad = 2 * sin(angleInRad / 2);
                // Here valueInRad holds 2·sin(θ/2), not an angle, so the product is the usual
                // chord 2r·sin(θ/2).
                return n * valueInRad;
            default:
                return 0;
        }
    }

    /**
     * x is the first-lettered measure and y the second, as each case's comment spells out. The
     * ArcData arguments are passed in the order arc length, chord, angle, radius, height, segment
     * area, sector area. Only the angle goes through returnSelectedTypeAngle; lengths and areas
     * are returned as computed. Returns null for a type without a case.
     */
    public ArcData findAll(String arcType, double x, double y, SharedPreferences preferences) {
        switch (arcType) {
            case "H-R":
                /*
                    height = x;radius = y;
                 */
                double chord = 2 * Math.sqrt(x * ((2 * y) - x));
                double angleInRad = 2 * acos((y - x) / y);
                double arcLen = y * angleInRad;
                // The sector is the angle's share of the full disc. Example: height 1 and radius 1
                // give PI radians, half of 2·PI, so the area is PI/2.
                double areaSector = (angleInRad / (2 * PI)) * (PI * (y * y));
                // The segment is the sector, r²θ/2, minus the triangle to the centre, r²·sin(θ)/2.
                double areaSegment = (y * y * (angleInRad - sin(angleInRad))) / 2;
                return new ArcData(arcLen, chord, returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences), y, x, areaSegment, areaSector);
            case "W-R":
                /*
                    chord = x;radius = y;
                */
                angleInRad = 2 * asin(x / (2 * y));
                double height = y * (1 - cos(angleInRad / 2));
                arcLen = y * angleInRad;
                areaSector = (angleInRad / (2 * PI)) * (PI * (y * y));
                areaSegment = (y * y * (angleInRad - sin(angleInRad))) / 2;
                return new ArcData(arcLen, x, returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences), y, height, areaSegment, areaSector);
            case "H-W":
                /*
                    height = x;chord = y;
                 */
                double radius = ((x / 2) + ((y * y) / (8 * x)));
                angleInRad = 2 * acos((radius - x) / radius);
                arcLen = radius * angleInRad;
                areaSector = (angleInRad / (2 * PI)) * (PI * (radius * radius));
                areaSegment = (radius * radius * (angleInRad - sin(angleInRad))) / 2;
                return new ArcData(arcLen, y, returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences), radius, x, areaSegment, areaSector);
            case "W-A":
                /*
                    chord = x;angle in deg = y;
                 */
                angleInRad = convertDegreeToRadian(y);
                radius = x / (2 * sin(angleInRad / 2));
                height = radius * (1 - cos(angleInRad / 2));
                arcLen = angleInRad * radius;
                // Here the angle is already in degrees, so the share of the disc is y/360 rather
                // than θ/(2·PI).
                areaSector = (y / 360) * (PI * (radius * radius));
                areaSegment = (radius * radius * (angleInRad - sin(angleInRad))) / 2;
                return new ArcData(arcLen, x, returnSelectedTypeAngle(y, preferences), radius, height, areaSegment, areaSector);
            case "H-A":
                /*
                    *  Height = x;angle in deg = y
                 */
                double valueInRad = convertDegreeToRadian(y);
                double r = x / (1 - (cos(valueInRad / 2)));
                chord = Math.sqrt(4 * x * ((2 * r) - x));
                arcLen = r * valueInRad;
                areaSector = (y / 360) * (PI * (r * r));
                areaSegment = (r * r * (valueInRad - sin(valueInRad))) / 2;
                return new ArcData(arcLen, chord, returnSelectedTypeAngle(y, preferences), r, x, areaSegment, areaSector);
            case "L-A":
                /*
                     * len(arc) = x;dist(mid of chord->nearest arc) = height;
                 */
                double angleInRadian = convertDegreeToRadian(y);
                radius = (x / angleInRadian);
                chord = 2 * radius * sin(angleInRadian / 2);
                height = radius * (1 - cos(angleInRadian / 2));
                areaSector = (y / 360) * (PI * (radius * radius));
                areaSegment = (radius * radius * (angleInRadian - sin(angleInRadian))) / 2;
                return new ArcData(x, chord, returnSelectedTypeAngle(y, preferences), radius, height, areaSegment, areaSector);
            case "L-W":
                /*
                     * X = len(arc),y = len(chord);
                 */
                double ans = findApproximateAngle(x, y);
                angleInRad = convertDegreeToRadian(ans);
                // Equals x divided by the angle in radians, with the degree result of the search
                // converted inline.
                radius = (x * 360) / (2 * PI * ans);
                height = radius * (1 - cos(angleInRad / 2));
                areaSector = (ans / 360) * (PI * (radius * radius));
                areaSegment = (radius * radius * (angleInRad - sin(angleInRad))) / 2;
                return new ArcData(x, y, returnSelectedTypeAngle(ans, preferences), radius, height, areaSegment, areaSector);

            case "R-A":
                /*
                    radius = x;angle in deg y;
                */
                angleInRad = convertDegreeToRadian(y);
                chord = 2 * x * sin(angleInRad / 2);
                height = x * (1 - cos(angleInRad / 2));
                areaSector = (y / 360) * (PI * (x * x));
                areaSegment = (x * x * (angleInRad - sin(angleInRad))) / 2;
                // The arc is not given for this type, so it is built as θ·radius.
                return new ArcData(angleInRad*x, chord, returnSelectedTypeAngle(y, preferences), x, height, areaSegment, areaSector);
            case "L-R":
                /*
                    len(arc) = x;radius = y;
                 */
                angleInRad = x / y;
                chord = 2 * y * sin(angleInRad / 2);
                height = y * (1 - cos(angleInRad / 2));
                areaSector = (angleInRad / (2 * PI)) * (PI * (y * y));
                areaSegment = (y * y * (angleInRad - sin(angleInRad))) / 2;
                return new ArcData(x, chord, returnSelectedTypeAngle(convertRadianToDegree(angleInRad), preferences), y, height, areaSegment, areaSector);
            default:
                return null;
        }
    }

    /**
     * Same m and n convention as the other find methods. Returns 0 for a type without a case.
     */
    public double findRadius(String arcType, double m, double n) {
        double radius;
        switch (arcType) {
            case "H-W":
                radius = ((m / 2) + ((n * n) / (8 * m)));
                return radius;
            case "W-A":
                // The angle opposite the chord in the isosceles triangle to the centre is n, so
                // each base angle is (180 − n)/2. Then (m/2)/cos(base) equals m/(2·sin(n/2)).
                // Example: chord 2 at 180 degrees gives a base angle of 0 and radius 1.
                double baseAngle = convertDegreeToRadian((180 - n)/2);
                radius = (m/2)/cos(baseAngle);
                return radius;
            case "H-A":
                double value = convertDegreeToRadian(n);
                radius = m / (1 - cos(value / 2));
                return radius;
            case "L-W":
                double ans = findApproximateAngle(m, n);
                radius = (m * 360) / (2 * PI * ans);
                return radius;
            case "L-A":
                value = convertDegreeToRadian(n);
                radius = m / value;
                return radius;
            default:
                return 0;
        }
    }

    /**
     * Height from the chord's midpoint to the arc is r·(1 − cos(θ/2)), after r and θ are found
     * from the given pair. Returns 0 for a type without a case.
     */
    public double findHeight(String arcType, double m, double n) {
        double r;
        switch (arcType) {
            case "L-A":
                double valueInRad = convertDegreeToRadian(n);
                r = m / valueInRad;
                return r * (1 - cos(valueInRad / 2));
            case "W-R":
                double angleInRadian = 2 * asin(m / (2 * n));
                return n * (1 - cos(angleInRadian / 2));
            case "W-A":
                double value = convertDegreeToRadian(n);
                r = m / (2 * sin(value / 2));
                return r * (1 - cos(value / 2));
            case "L-W":
                double ans = findApproximateAngle(m, n);
                r = (m * 360) / (2 * PI * ans);
                return r * (1 - cos(convertDegreeToRadian(ans) / 2));
            case "R-A":
                valueInRad = convertDegreeToRadian(n);
                return m*(1 - cos(valueInRad / 2));
            case "L-R":
                angleInRadian = m / n;
                // dist is the distance from the centre to the chord, and height is what remains of
                // the radius. Example: arc PI on radius 1 gives dist cos(PI/2) = 0, so the height
                // is 1.
                double dist = n * cos(angleInRadian / 2);
                return n - dist;
            default:
                return 0;
        }
    }

    /**
     * The sector area is the angle's share of PI·r². Returns -1 for a type without a case.
     */
    public double findSectorArea(String arcType, double m, double n) {
        double theta, radius, chord;
        switch (arcType) {
            case "H-R":
                radius = n;
                theta = 2 * acos((radius - m) / radius);
                return (convertRadianToDegree(theta) / 360) * (PI * (radius * radius));
            case "W-R":
                radius = n;
                chord = m;
                theta = 2 * asin(chord / (2 * radius));
                return (radius * radius) * theta / 2;
            case "W-A":
                double value = convertDegreeToRadian(n);
                radius = m / (2 * sin(value / 2));
                return n / 360 * (PI * (radius * radius));
            case "H-A":
                double valueInRad = convertDegreeToRadian(n);
                radius = m / (1 - cos(valueInRad / 2));
                return n / 360 * (PI * (radius * radius));
            case "L-W":
                double ans = findApproximateAngle(m, n);
                radius = (m * 360) / (2 * PI * ans);
                return ans / 360 * (PI * (radius * radius));
            case "R-A":
                // Example: radius 2 at 90 degrees gives 90/360·4·PI = PI.
                return n / 360 * (PI * (m * m));
            case "L-A":
                valueInRad = convertDegreeToRadian(n);
                radius = m / valueInRad;
                return n / 360 * (PI * (radius * radius));
            case "L-R":
                // Simplifies to n·m/2, that is radius·arc/2. Example: arc PI on radius 1 gives
                // PI/2.
                return (n * n) * (m / n) / 2;
            default:
                return -1;
        }
    }

    /**
     * Each case finds r and θ in radians, then returns r²·(θ − sin θ)/2. Example: a half circle of
     * radius 1 gives (PI − 0)/2 = PI/2. Returns -1 for a type without a case.
     */
    public double findSegmentArea(String arcType, double m, double n) {
        switch (arcType) {
            case "H-R":
                double chord, areaSeg, theta, radius;
                radius = n;
                theta = 2 * acos((radius - m) / radius);
                areaSeg = (radius * radius) * (theta - sin(theta));
                return areaSeg / 2;
            case "W-R":
                radius = n;
                chord = m;
                theta = 2 * asin(chord / (2 * radius));
                areaSeg = ((n * n) * (theta - sin(theta)));
                return areaSeg / 2;
            case "W-A":
                double valueInRad = convertDegreeToRadian(n);
                double r = m / (2 * sin(valueInRad / 2));
                return r * r * (valueInRad - sin(valueInRad)) / 2;
            case "H-A":
                valueInRad = convertDegreeToRadian(n);
                r = m / (1 - cos(valueInRad / 2));
                return r * r * (valueInRad - sin(valueInRad)) / 2;
            case "L-A":
                valueInRad = convertDegreeToRadian(n);
                r = m / valueInRad;
                return r * r * (valueInRad - sin(valueInRad)) / 2;
            case "L-R":
                double angleInRad = m / n;
                areaSeg = (n * n) * (angleInRad - sin(angleInRad));
                return areaSeg / 2;
            case "R-A":
                valueInRad = convertDegreeToRadian(n);
                r = m;
                return r * r * (valueInRad - sin(valueInRad)) / 2;
            case "L-W":
                double ans = findApproximateAngle(m, n);
                valueInRad = convertDegreeToRadian(ans);
                r = (m * 360) / (2 * PI * ans);
                return r * r * (valueInRad - sin(valueInRad)) / 2;
            default:
                return -1;
        }
    }

    // Steps the angle down from 360 degrees until the chord of an arc of the given length exceeds the given chord
    public double findApproximateAngle(double len, double chord) {
        // The search starts just below 360 and moves 0.0001 degrees per step, so it can take
        // millions of iterations when the chord is close to the arc length.
        double angle = 359.9999, increment = 0.0001;
        while (true) {
            // For a fixed arc length the radius shrinks as the angle grows, so the computed chord
            // rises as the angle falls. Example: arc PI at 180 degrees gives radius 1 and chord 2,
            // so a target chord of 2 stops the search close to 180.
            double radius = (360 * len) / (2 * PI * angle);
            double computedChord = 2 * radius * sin(convertDegreeToRadian(angle) / 2);
            if (computedChord > chord) {
                break;
            }
            // The computed chord stays below the arc length at every positive angle. A target at
            // least as long as the arc therefore never breaks the loop, and the angle runs down
            // until it passes zero.
            if (angle < 0) {
                return angle + increment;
            }
            angle -= increment;
        }
        // Returns the midpoint between the first angle whose chord exceeds the target and the
        // previous step, which is angle + 0.00005.
        return (angle + (angle + increment)) / 2;
    }

    /**
     * Applies only to type strings containing "A". In degree mode the entry is returned as is;
     * otherwise it is read as radians and converted, so PI becomes 180. Returns -1 for any other
     * type.
     */
    public double getAngleInDegree(double alpha, String widgetId, SharedPreferences preferences) {
        if (widgetId.contains("A")) {

            boolean degreeRadioButton = preferences.getBoolean(DEGREE_RADIO_BUTTON,true);
            if(degreeRadioButton){
                    return alpha;
            }
            return alpha*(180/ PI);
        }
        return -1;

    }

    /**
     * Checks against the limits of the unit chosen in the preferences. It returns "0-360" or
     * "0-2PI" for an angle of zero or one at or past a full turn, and "OK" otherwise.
     */
    public String checkAngleRange(double angle, SharedPreferences preferences) {
        boolean degreeRadioButton = preferences.getBoolean(DEGREE_RADIO_BUTTON,true);
        if(degreeRadioButton) {
            if (angle == 0 || angle >= 360) {
                return "0-360";
            }
        }else{
            if (angle == 0 || angle >= (2*PI)) {
                return "0-2PI";
            }
        }
        return "OK";
    }

    /**
     * Takes degrees and returns them unchanged in degree mode, or as radians otherwise, so 180
     * becomes PI.
     */
    public double returnSelectedTypeAngle(double angle, SharedPreferences preferences) {
        boolean degreeRadioButton = preferences.getBoolean(DEGREE_RADIO_BUTTON,true);
        if(degreeRadioButton){
            return angle;
        }
        return angle / (180 / PI);
    }

    /**
     * Blanks every field and the result view.
     */
    public void clearAllFields(EditText[] all, TextView tv) {
        for (EditText editText : all) {
            editText.setText("");
        }
        tv.setText("");
    }

    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Objects.requireNonNull throws NullPointerException when no view in the activity has
        // focus, so call this only while a field is focused.
        imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
    }

    /**
     * Rounds to decimalPlace digits, 0 through 5, with optional '#' digits, so trailing zeros are
     * dropped and 2.50 at two places prints as "2.5". Values at or above maxValueLimit skip
     * rounding and use Double's own string form, which can be scientific, such as "1.0E7".
     */
    public String roundNumber(double finalAnswer, double maxValueLimit, int decimalPlace) {
        String answer = "";
        if (finalAnswer < maxValueLimit) {

            switch (decimalPlace) {
                case (0):
                    DecimalFormat df = new DecimalFormat("#.");
                    // HALF_UP rounds to the nearest value, halves away from zero, so 1.231 at two
                    // places becomes 1.23 and 1.235 becomes 1.24. The "#." pattern always shows its
                    // decimal point, so 6.28 prints as "6.".
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    answer = df.format(finalAnswer);

                    break;
                case (1):
                    DecimalFormat df2 = new DecimalFormat("#.#");
                    df2.setRoundingMode(RoundingMode.HALF_UP);
                    answer = df2.format(finalAnswer);

                    break;
                case (2):
                    DecimalFormat df3 = new DecimalFormat("#.##");
                    df3.setRoundingMode(RoundingMode.HALF_UP);
                    answer = df3.format(finalAnswer);
                    break;
                case (3):
                    DecimalFormat df4 = new DecimalFormat("#.###");
                    df4.setRoundingMode(RoundingMode.HALF_UP);
                    answer = df4.format(finalAnswer);
                    break;
                case (4):
                    DecimalFormat df5 = new DecimalFormat("#.####");
                    df5.setRoundingMode(RoundingMode.HALF_UP);
                    answer = df5.format(finalAnswer);
                    break;
                case (5):
                    DecimalFormat df6 = new DecimalFormat("#.#####");
                    df6.setRoundingMode(RoundingMode.HALF_UP);
                    answer = df6.format(finalAnswer);
                    break;

            }
        } else
            answer = "" + finalAnswer;

        return answer;
    }


    /**
     * Multiplies by 180/PI, so PI/2 becomes 90.
     */
    public double convertRadianToDegree(double radian) {
        return radian * (180 / PI);
    }

    /**
     * Divides by 180/PI, so 90 becomes PI/2.
     */
    public double convertDegreeToRadian(double degree) {
        return degree / (180 / PI);
    }

}
